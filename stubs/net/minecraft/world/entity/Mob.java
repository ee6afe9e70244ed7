// Stand-in for Minecraft's Mob: goal and target selectors ticked on the server, target, move
// control and navigation; the constructor registers the goals on the server side.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;

public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_ = new MoveControl(this);
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // The navigation is built but not kept; Minecraft stores it in a field.
        m_6037_(level);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() { }

    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }

    @Override
    protected void serverAiStep() {
        // Only the two selectors; Minecraft also ticks sensing, navigation and the move, look and
        // jump controls.
        f_21346_.tick();
        f_21345_.tick();
    }

    @Nullable
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public int m_5792_() { return 4; }

    public boolean m_6914_(LevelReader level) { return level.m_45786_(this); }

    @Nullable
    protected SoundEvent m_7515_() { return null; }

    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override
    public boolean m_7327_(Entity target) {
        // Plain attribute damage only; Minecraft adds enchantment bonus, knockback and fire
        // aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22277_, 16.0D);
    }
}
