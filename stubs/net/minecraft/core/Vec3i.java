// Stand-in for Minecraft's Vec3i.
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public Vec3i m_5484_(Direction direction, int distance) {
        return new Vec3i(x + direction.stepX * distance, y, z + direction.stepZ * distance);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vec3i v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        // Minecraft hashes (y + z * 31) * 31 + x, so this stub's hash codes differ from
        // Minecraft's, though equal positions still hash alike.
        return (y * 31 + z) * 31 + x;
    }
}
