// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public BlockPos m_5484_(Direction direction, int distance) {
        Vec3i v = super.m_5484_(direction, distance);
        return new BlockPos(v.m_123341_(), v.m_123342_(), v.m_123343_());
    }
}
