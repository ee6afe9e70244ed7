/*
 * Turns one use of this item into a new EntityPlayerDrone placed beside the player. m_7203_ takes
 * the stack from the used hand. Only when world.f_46443_ is false does it hand spawnDrone the
 * block one step from m_20097_ along m_6350_, call m_41774_(1) on the stack and return it through
 * m_19090_. Otherwise the stack goes back untouched through m_19100_. m_7373_ adds two yellow
 * tooltip lines from translation keys.
 */
package drones.items;

import drones.ModEntities;
import drones.ModSounds;
import drones.entities.EntityPlayerDrone;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemDroneConstructor extends Item {
    public ItemDroneConstructor(Properties pProperties) {
        super(pProperties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237115_("tooltip.constructor_1").m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237115_("tooltip.constructor_2").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (!world.f_46443_) {
            spawnDrone(world, player, player.m_20097_().m_5484_(player.m_6350_(),1));
            itemStack.m_41774_(1);
            return InteractionResultHolder.m_19090_(itemStack);
        } else {
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }

    public void spawnDrone(Level world, Player player, BlockPos pos) {
        EntityPlayerDrone drone = new EntityPlayerDrone(ModEntities.PLAYER_DRONE.get(), world);
        // Centres the drone on the block's x and z and lifts it two above the block's y, so pos
        // (10, 64, -3) places it at (10.5, 66, -2.5).
        drone.m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_() + 2, pos.m_123343_() + 0.5D);
        drone.m_21816_(player.m_20148_());
        drone.m_7105_(true);
        world.m_7967_(drone);
        // The sound is played at the drone's coordinates only after the drone has been added to
        // the world, with both float arguments set to 2.0F.
        world.m_6263_(null, drone.m_20185_(), drone.m_20186_(), drone.m_20189_(), ModSounds.CONSTRUCTOR_SOUND.get(), SoundSource.NEUTRAL, 2.0F, 2.0F);
    }

}
