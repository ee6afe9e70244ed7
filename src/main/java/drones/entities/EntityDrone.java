/*
 * Defines a hostile flying monster that targets players, optionally other mobs, and on the server
 * may throw one saw blade through the nested AISawAttack goal. A synced boolean, HAS_SAW, records
 * whether the blade is still available; it is saved to NBT, written into the spawn data, and
 * cleared once the blade is thrown. Spawn rules, chunk caps, health, damage, slowness, drops and
 * day-based delays all come from Config, with days converted at 24000 ticks each. The tick
 * override advances a client-side cycle counter, damps downward motion, and removes drones on the
 * server until the spawn delay has passed.
 */
package drones.entities;

import drones.ModEntities;
import drones.ModSounds;
import drones.configs.Config;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class EntityDrone extends Monster implements IEntityAdditionalSpawnData {
	public int animationTicks;
	public int prevAnimationTicks;

	/**
	 * Defaults to true in m_8097_, so every new drone starts with a saw until it throws one or
	 * loaded data says otherwise.
	 */
	private static final EntityDataAccessor<Boolean> HAS_SAW = SynchedEntityData.<Boolean>m_135353_(EntityDrone.class, EntityDataSerializers.f_135035_);

	public EntityDrone(EntityType<? extends EntityDrone> type, Level level) {
		super(type, level);
		// Flying movement control with a turn limit of 10 and hovering on, paired with the
		// FlyingPathNavigation returned by m_6037_.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8099_() {
		// Lower numbers win when goals compete, so the melee attack at 1 outranks wandering at 2
		// and looking around at 3 and 4.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(2, new WaterAvoidingRandomFlyingGoal(this, 0.75D));
		this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

		// Player targeting is always added; monster and all-living targeting are added only if
		// their flags are on when this method runs, so flipping them later leaves existing drones
		// unchanged.
		this.f_21346_.m_25352_(0, new NearestAttackableTargetGoal(this, Player.class, 0, true, false, null));
		if(Config.DRONE_ATTACK_MOBS.get()) this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Monster.class, 0, true, false, null));
		if(Config.DRONE_ATTACK_CREATURES.get()) this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, LivingEntity.class, 0, true, false, null));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));

		// The saw goal is decided once, on the server, from the level time right now: with the
		// default delay of 1 day, a drone set up at time 30000 gets AISawAttack at priority 0,
		// while one set up at 20000 never does.
		if(m_9236_() != null && !m_9236_().f_46443_) {
			if(m_9236_().m_46467_() > Config.SAW_DRONE_SPAWN_DELAY.get() * 24000) this.f_21345_.m_25352_(0, new AISawAttack(this));
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(HAS_SAW, true);
	}

	public void setSaw(boolean saw) {
		this.f_19804_.m_135381_(HAS_SAW, saw);
	}

	public boolean getSaw() {
		return this.f_19804_.m_135370_(HAS_SAW);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Written under the "hasSaw" key, which m_7378_ reads back into the synced value.
		compound.m_128379_("hasSaw", getSaw());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		this.f_19804_.m_135381_(HAS_SAW, compound.m_128471_("hasSaw"));
	}

	/**
	 * Health and damage come from Config at the time of the call; the other three attribute values
	 * are fixed.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, Config.DRONE_HEALTH.get())
				.m_22268_(Attributes.f_22277_, 32.0D)
				.m_22268_(Attributes.f_22279_, 0.75D)
				.m_22268_(Attributes.f_22280_, 1.0D)
				.m_22268_(Attributes.f_22281_, Config.DRONE_ATTACK_DAMAGE.get());
	}

	@Override
	public boolean m_6914_(LevelReader world) {
		return !world.m_46855_(this.m_20191_()) && world.m_45786_(this);
	}

	/**
	 * Checks run in order: dimension blacklist, Y range, then difficulty, light and elapsed time.
	 * The LevelAccessor is cast to Level, so a Level must be passed. With the defaults -64 and
	 * 319, y = 320 is rejected before light is looked at.
	 */
	public static boolean canSpawnHere(EntityType<EntityDrone> entity, LevelAccessor level, MobSpawnType spawn, BlockPos pos, RandomSource random) {
		long worldTime = ((Level) level).m_46467_(); //Current Time of dimension
		// 24000 ticks per day; even the default delay of 0 requires time above 0, because the
		// comparison below is strict.
		long spawnDelay = Config.DRONE_SPAWN_DELAY.get() * 24000;

		ResourceKey<Level> dimensionKey = ((Level) level).m_46472_();
		if(isDimBlacklisted(dimensionKey.m_135782_().toString(), Config.DRONE_BLACKLISTED_DIMS.get())) return false;

		if(pos.m_123342_() < Config.DRONE_SPAWN_MIN_Y_HEIGHT.get() || pos.m_123342_() > Config.DRONE_SPAWN_MAX_Y_HEIGHT.get()) return false;
		else return level.m_46791_() != Difficulty.PEACEFUL && isValidLightLevel(level, pos, random) && worldTime > spawnDelay;
	}

	/**
	 * Exact, case-sensitive match, so namespaced ids such as "minecraft:the_end" must be listed in
	 * full.
	 */
	public static boolean isDimBlacklisted(String dimensionIn, List<? extends String> blacklistedDims) {
		return blacklistedDims.contains(dimensionIn);
	}

	/**
	 * Returns the day cap when m_46461_ is true and the night cap otherwise, which is 1 or 3 with
	 * the defaults.
	 */
	public int m_5792_()
    {
        int amountDay = Config.DRONE_MAX_IN_CHUNK_DAY.get();
        int amountNight = Config.DRONE_MAX_IN_CHUNK_NIGHT.get();

        if (this.m_9236_().m_46461_()) return amountDay;
        else return amountNight;
    }

	/**
	 * Block light of 8 or more forbids spawning, so a spot at 14 is rejected and one at 7 passes;
	 * random is not used.
	 */
	public static boolean isValidLightLevel(LevelAccessor level, BlockPos pos, RandomSource random) {
        if(level.m_45517_(LightLayer.BLOCK, pos) >= 8) return false;
        else return true;
    }

	@Override
	public float m_5610_(BlockPos pos, LevelReader worldIn) {
		return 5.0F;
	}

	@Override
	public float m_6100_() {
		return 2.0F;
	}

	@Override
	protected SoundEvent m_7515_() {
		return ModSounds.DRONE_SOUND.get();
	}

	@Override
	protected SoundEvent m_7975_(DamageSource damageSourceIn) {
		return ModSounds.DRONE_HURT.get();
	}

	@Override
	protected SoundEvent m_5592_() {
		return ModSounds.BROKEN.get();
	}

	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
		// Plays DRONE_SOUND with arguments 1.0 and 2.0 instead of a block-specific sound.
		this.m_5496_(ModSounds.DRONE_SOUND.get(), 1.0F, 2.0F);
	}
	
	@Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn)
    {
        // Three independent rolls when drops are on: 1 in 50 for the renamed item and 1 in 5 for
        // each of the other two, so a kill can drop none, some or all three.
        if(Config.DRONE_DROPS.get())
        {
	        if(f_19796_.m_188503_(50) == 0)
	        {
	        	ItemStack stack = new ItemStack(Items.f_42502_).m_41714_(Component.m_237115_("Marbeck's Birthday Cake"));
	        	this.m_5552_(stack, 1.0F);
	        }
	        
	        if(f_19796_.m_188503_(5) == 0)
	        {
	        	ItemStack stack = new ItemStack(Items.f_42416_);
	        	this.m_5552_(stack, 1.0F);
	        }
	        
	        if(f_19796_.m_188503_(5) == 0)
	        {
	        	ItemStack stack = new ItemStack(Items.f_42451_);
	        	this.m_5552_(stack, 1.0F);
	        }
        }
    }

	@Override
	public void m_8119_() {
		// Client-only counter that adds 60 per tick and wraps at 360: from 300 it reaches 360,
		// then both fields drop by 360 to 0 and -60, keeping their gap of 60.
		if(m_9236_().f_46443_) {
			this.prevAnimationTicks = this.animationTicks;
			if(this.animationTicks < 360) {
				this.animationTicks += 60;
			}
			if(this.animationTicks >= 360) {
				this.animationTicks -= 360;
				this.prevAnimationTicks -= 360;
			}
		}

		Vec3 vec3d = this.m_20184_();

		// While m_20096_ is false and f_82480_ is negative, that component is scaled by 0.6, so
		// -0.5 becomes -0.3.
		if(!this.m_20096_() && vec3d.f_82480_ < 0.0D) {
			this.m_20256_(vec3d.m_82542_(1.0D, 0.6D, 1.0D));
		}

		// On the server, any drone present before the spawn delay has passed is removed, whatever
		// spawned it.
		if(!m_9236_().f_46443_ && m_9236_().m_46467_() < Config.DRONE_SPAWN_DELAY.get() * 24000) {
			this.m_6074_();
		}

		super.m_8119_();
	}

	@Override
	protected PathNavigation m_6037_(Level level) {
		return new FlyingPathNavigation(this, level);
	}

	@Override
	public boolean m_142535_(float distance, float damageMultiplier, DamageSource damageSource) {
		return false;
	}

	@Override
	public boolean m_6549_(EntityType<?> typeIn) {
		// Returns false only for the drone type itself, so target checks reject other drones.
		return typeIn != ModEntities.DRONE.get();
	}

	@Override
	public boolean m_7327_(Entity entityIn) {
		// Returns true whenever m_142582_ passes, even if the hit fails; slowness is added only
		// after a successful hit on a LivingEntity, lasting duration times 20, so 5 gives 100, at
		// amplifier 0.
		if(this.m_142582_(entityIn)) {
			if(super.m_7327_(entityIn)) {
				if(entityIn instanceof LivingEntity) {
					int duration = Config.SLOWNESS_EFFECT_DURATION.get();
					if(duration > 0) {
						((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration * 20, 0));
					}
				}
			}
			return true;
		} else return false;
	}

	@Override
	public void writeSpawnData(FriendlyByteBuf buffer) {
		// Must mirror readSpawnData: exactly one boolean is written and read back, in the same
		// order.
		buffer.writeBoolean(getSaw());
	}

	@Override
	public void readSpawnData(FriendlyByteBuf additionalData) {
		setSaw(additionalData.readBoolean());
	}

	static class AISawAttack extends Goal {
		private final EntityDrone parentEntity;
		public int attackTimer;

		public AISawAttack(EntityDrone drone) {
			this.parentEntity = drone;
		}

		public boolean m_8036_() {
			// Active only outside Peaceful, with a target, and while HAS_SAW is true, so
			// setSaw(false) after a throw stops the goal from firing again.
			return parentEntity.m_9236_().m_46791_() != Difficulty.PEACEFUL && parentEntity.m_5448_() != null && parentEntity.getSaw();
		}

		public void m_8056_() {
			parentEntity.getSaw();
		}

		public void m_8037_() {
			LivingEntity entity = parentEntity.m_5448_();
			// Fires only on the server, when the target is more than 6 but less than 24 blocks
			// away (squared distances 36 and 576) and m_142582_ passes.
			if(!parentEntity.m_9236_().f_46443_ && entity.m_20280_(parentEntity) < (24.0D * 24.0D) && entity.m_20280_(parentEntity) > (6.0D * 6.0D) && parentEntity.m_142582_(entity)) {
				Level world = parentEntity.m_9236_();
				EntitySawBlade sawBlade = new EntitySawBlade(world, parentEntity);
				// Leads the target by one step of its x and z velocity and aims 1 block above the
				// height difference; the blade gets speed 0.5 and no spread.
				double targetX = entity.m_20185_() + entity.m_20184_().m_7096_() - parentEntity.m_20185_();
				double targetY = entity.m_20186_() - parentEntity.m_20186_() + 1;
				double targetZ = entity.m_20189_() + entity.m_20184_().m_7094_() - parentEntity.m_20189_();
				sawBlade.m_6686_(targetX, targetY, targetZ, 0.5F, 0.0F);
				double direction = Math.toRadians(parentEntity.f_20883_);
				// Starts the blade 0.8 blocks out along the body yaw f_20883_ and 0.4 up, so it
				// leaves from in front of the drone.
				sawBlade.m_6034_(parentEntity.m_20185_() + -Math.sin(direction) * 0.8D, parentEntity.m_20186_() + 0.4D, parentEntity.m_20189_() + Math.cos(direction) * 0.8D);
				world.m_7967_(sawBlade);
				parentEntity.setSaw(false);
			}
		}
	}
}
