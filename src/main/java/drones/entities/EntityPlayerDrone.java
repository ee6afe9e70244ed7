/*
 * A tamable flying drone that fights for its owner. Its target goals pick enemies from fights the
 * owner is in and from its own attackers. While it isn't ordered to stay, the inner AILaserAttack
 * goal fires an EntityLaserBeam at the current target on one tick and then counts down 20 ticks,
 * so shots come 21 ticks apart. On the client, each tick advances the rotor angle pair that the
 * renderer reads, and RenderPlayerDroneLayer draws getOwnerHead on top.
 */
package drones.entities;

import drones.ModSounds;
import drones.configs.Config;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class EntityPlayerDrone extends TamableAnimal {
	public int animationTicks;
	public int prevAnimationTicks;

	public EntityPlayerDrone(EntityType<? extends EntityPlayerDrone> type, Level level) {
		super(type, level);
		// The flying move control pairs with the FlyingPathNavigation built in m_6037_, so paths
		// and movement both work through open air instead of along the ground.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8099_() {
		// Goals with lower numbers win when they compete for the same controls. AILaserAttack
		// checks the stay order itself in m_8036_, so a staying drone holds its fire whatever the
		// goal order.
		this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(2, new AILaserAttack(this));
		this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, true));

		// Defending the owner comes first, then joining the owner's own attacks, then striking
		// back at whatever hurt the drone.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
	}

	/**
	 * With the default config, ModTest expects a player drone to get a maximum health of 15 from
	 * this builder.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		// Health and damage are read from the Player Drone section of Config at the time of this call.
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, Config.PLAYER_DRONE_HEALTH.get())
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.75D)
				.m_22268_(Attributes.f_22280_, 1.0D)
				.m_22268_(Attributes.f_22281_, Config.PLAYER_DRONE_ATTACK_DAMAGE.get());
	}

	@Override
	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Only the owner's click toggles between staying and following, on the server.
		if(!this.m_21830_(player)) return super.m_6071_(player, hand);
		// The stay state changes only on the server. The returned result is picked by side, so
		// both sides treat the click as handled.
		if(!this.m_9236_().f_46443_) {
			this.m_21839_(!this.m_21827_());
			// The sound is chosen after the toggle, so it matches the new state: the stay sound
			// when the drone has just been told to stay.
			this.m_5496_(this.m_21827_() ? ModSounds.PLAYER_DRONE_STAY.get() : ModSounds.PLAYER_DRONE_ACTIVE.get(), 1.0F, 1.0F);
		}
		return InteractionResult.m_19078_(this.m_9236_().f_46443_);
	}

	/**
	 * A player head named after the owner, drawn on top of the drone by RenderPlayerDroneLayer.
	 */
	public ItemStack getOwnerHead() {
		ItemStack head = new ItemStack(Items.f_42680_);
		LivingEntity owner = this.m_269323_();
		// The name comes from the owner's display name. With no owner the head carries no
		// SkullOwner tag, and ClientTest expects nothing then on the block atlas.
		if(owner != null) head.m_41784_().m_128359_("SkullOwner", owner.m_7755_().getString());
		return head;
	}

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
		// Returns no offspring, so two of these drones never produce a third.
		return null;
	}

	@Override
	public void m_8119_() {
		// Worked example: at 300 the angle becomes 360 and wraps to 0, while the previous value
		// drops from 300 to -60. Interpolating from -60 to 0 keeps the spin smooth across the
		// wrap.
		if(m_9236_().f_46443_) {
			// The rotors step as EntityDrone's do: 60 a tick, wrapping at 360 with the previous value.
			this.prevAnimationTicks = this.animationTicks;
			this.animationTicks += 60;
			if(this.animationTicks >= 360) {
				this.animationTicks -= 360;
				this.prevAnimationTicks -= 360;
			}
		}
		super.m_8119_();
	}

	@Override
	protected PathNavigation m_6037_(Level level) {
		return new FlyingPathNavigation(this, level);
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource damageSource) {
		// Reports no fall damage taken, so long drops never hurt the drone.
		return false;
	}

	/**
	 * The attackTimer belongs to this goal instance and isn't cleared when the goal stops, so any
	 * leftover cooldown carries over to the next target.
	 */
	static class AILaserAttack extends Goal {
		private final EntityPlayerDrone parentEntity;
		public int attackTimer;

		public AILaserAttack(EntityPlayerDrone drone) {
			this.parentEntity = drone;
		}

		public boolean m_8036_() {
			// Needs a target that is present and alive, and the drone must not be ordered to stay.
			return parentEntity.m_5448_() != null && parentEntity.m_5448_().m_6084_() && !parentEntity.m_21827_();
		}

		public void m_8037_() {
			// One beam, then 20 ticks of cooldown before the next.
			if(attackTimer > 0) {
				attackTimer--;
				return;
			}
			LivingEntity entity = parentEntity.m_5448_();
			Level world = parentEntity.m_9236_();
			// The damage is read from Config on every shot, so a reloaded config takes effect at
			// the next beam.
			EntityLaserBeam beam = new EntityLaserBeam(world, parentEntity, Config.LASER_DAMAGE.get().floatValue());
			// The beam starts at the drone's eye height and aims at the middle of the target's
			// height, with speed 1.5 and no spread. For example, a target at y 64 with height 1.8
			// seen from eyes at y 66 gives dy = 64 + 0.9 - 66 = -1.1.
			beam.m_6034_(parentEntity.m_20185_(), parentEntity.m_20188_(), parentEntity.m_20189_());
			beam.m_6686_(entity.m_20185_() - parentEntity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.5D - parentEntity.m_20188_(), entity.m_20189_() - parentEntity.m_20189_(), 1.5F, 0.0F);
			world.m_7967_(beam);
			parentEntity.m_5496_(ModSounds.LASER_SOUND.get(), 1.0F, 1.0F);
			attackTimer = 20;
		}
	}
}
