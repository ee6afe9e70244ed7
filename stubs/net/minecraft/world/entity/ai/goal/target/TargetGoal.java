// Stand-in for Minecraft's TargetGoal: target finding is not played; a caller sets the target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
}
