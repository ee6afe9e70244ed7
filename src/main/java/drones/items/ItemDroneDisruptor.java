/*
 * Item whose use hits each EntityDrone around the player and consumes one item. m_7203_ runs
 * areaOfEffect and m_41774_(1) only when world.f_46443_ is false, and otherwise returns the stack
 * through m_19100_. For each drone found, areaOfEffect plays DISRUPTOR_SOUND and sends a
 * DisruptorMessage so nearby clients draw spark rings. It then passes m_6469_ a source built from
 * the player and an amount equal to that drone's m_21233_ value.
 */
package drones.items;

import drones.Drones;
import drones.ModSounds;
import drones.entities.EntityDrone;
import drones.network.DisruptorMessage;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

public class ItemDroneDisruptor extends Item {
    public ItemDroneDisruptor(Properties pProperties) {
        super(pProperties);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237115_("tooltip.disruptor_1").m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237115_("tooltip.disruptor_2").m_130940_(ChatFormatting.YELLOW));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        if (!world.f_46443_) {
            areaOfEffect(world, itemStack, player);
            itemStack.m_41774_(1);
            return InteractionResultHolder.m_19090_(itemStack);
        } else {
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }

    protected Entity areaOfEffect(Level world, ItemStack itemStack, Player player) {
        // Copies the player's box into a new AABB and applies m_82377_(16, 16, 16). m_45976_
        // gathers LivingEntity instances for that box, and only the EntityDrone ones are acted on.
        List<?> list = world.m_45976_(LivingEntity.class, new AABB(player.m_20191_().f_82288_, player.m_20191_().f_82289_, player.m_20191_().f_82290_, player.m_20191_().f_82291_, player.m_20191_().f_82292_, player.m_20191_().f_82293_).m_82377_(16, 16, 16));
        for(int i = 0; i < list.size(); i++) {
            Entity entity = (Entity) list.get(i);
            if (entity != null && entity instanceof EntityDrone) {
                world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ModSounds.DISRUPTOR_SOUND.get(), SoundSource.HOSTILE, 2.0F, 1.0F);
                // The particle point is half a block above the drone's y, cast to float to match
                // DisruptorMessage's fields.
                disruptorParticles(world, (float) entity.m_20185_(), (float) entity.m_20186_() + 0.5F, (float) entity.m_20189_());
                entity.m_6469_(player.m_269291_().m_269333_(player), ((EntityDrone)entity).m_21233_());
            }
        }
        // Always null, whatever was hit.
        return null;
    }

    private void disruptorParticles(Level world, float x, float y, float z) {
        // Goes to clients near (x, y, z) within radius 16 in the world's m_46472_ level. Each
        // client draws three rings of 36 sparks, one spark every 10 degrees.
        Drones.NETWORK_WRAPPER.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(x, y, z, 16, world.m_46472_())), new DisruptorMessage(x, y, z));
    }

}
