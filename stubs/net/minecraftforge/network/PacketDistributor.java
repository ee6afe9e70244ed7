// Stand-in for Forge's PacketDistributor: the stand-in's one client receives what is sent.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }

    public static final class TargetPoint {
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) { }
    }
}
