// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: inert.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    /**
     * This stub ignores its arguments and never starts, unlike Minecraft's goal, which flies the
     * mob to random spots.
     */
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) { }
}
