// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /**
     * Ignores the tag, whereas Minecraft's first reads an entity id stored there.
     */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return type; }
}
