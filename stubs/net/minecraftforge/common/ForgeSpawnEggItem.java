// Stand-in for Forge's ForgeSpawnEggItem: the entity type is looked up when asked for.
package net.minecraftforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.SpawnEggItem;

public class ForgeSpawnEggItem extends SpawnEggItem {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(null, backgroundColor, highlightColor, properties);
        this.type = type;
    }

    /**
     * Ignores the tag, whereas Forge's version first looks for an entity id stored in it.
     */
    @Override
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return type.get(); }
}
