// Stand-in for Minecraft's FollowOwnerGoal: inert.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    /**
     * This stub ignores its arguments and never starts, unlike Minecraft's goal, which moves the
     * mob after its owner.
     */
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) { }
}
