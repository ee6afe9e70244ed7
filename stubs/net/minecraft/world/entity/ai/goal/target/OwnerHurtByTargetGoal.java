// Stand-in for Minecraft's OwnerHurtByTargetGoal: inert.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtByTargetGoal extends TargetGoal {
    public OwnerHurtByTargetGoal(TamableAnimal mob) { }
}
