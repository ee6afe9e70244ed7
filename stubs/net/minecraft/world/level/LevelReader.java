// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelReader {
    BlockState m_8055_(BlockPos pos);

    int m_45517_(LightLayer layer, BlockPos pos);

    boolean m_46855_(AABB box);

    boolean m_45786_(Entity entity);

    default boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
}
