// Stand-in for Minecraft's OwnerHurtTargetGoal: inert.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal mob) { }
}
