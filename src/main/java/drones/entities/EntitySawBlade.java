package drones.entities;

import drones.ModEntities;
import drones.ModSounds;
import drones.configs.Config;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntitySawBlade extends ThrowableProjectile {
	public int animationTicks;
	public int prevAnimationTicks;

	public EntitySawBlade(EntityType<EntitySawBlade> type, Level level) {
		super(type, level);
	}

	/**
	 * The shooter becomes the owner, whose attack damage the blade deals.
	 */
	public EntitySawBlade(Level level, LivingEntity shooter) {
		super(ModEntities.SAW_BLADE.get(), level);
		this.m_5602_(shooter);
	}

	@Override
	protected void m_8097_() {

	}

	@Override
	public void m_8119_() {
		if(m_9236_().f_46443_) {
			// Spins as EntityDrone's rotors do: 60 a tick, wrapping at 360 with the previous value.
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
	protected void m_6532_(HitResult result) {
		// Hits are handled on the server only, and any hit breaks the blade.
		if(this.m_9236_().f_46443_) return;
		HitResult.Type typeOfHit = result.m_6662_();
		if(typeOfHit == HitResult.Type.ENTITY && ((EntityHitResult) result).m_82443_() instanceof LivingEntity target && m_19749_() instanceof LivingEntity owner) {
			target.m_6469_(m_269291_().m_269390_(this, owner), (float) owner.m_21133_(Attributes.f_22281_));
		}
		// The delays are in days of 24000 ticks, compared strictly as EntityDrone compares its own.
		if(typeOfHit == HitResult.Type.BLOCK && Config.SAW_BLOCK_BREAK.get() && m_9236_().m_46467_() > Config.SAW_BLOCK_BREAK_DELAY.get() * 24000) {
			m_9236_().m_46961_(((BlockHitResult) result).m_82425_(), true);
		}
		this.m_5496_(ModSounds.SAW_BLADE.get(), 1.0F, 1.0F);
		if(Config.SAW_EXPLODE.get() && m_9236_().m_46467_() > Config.SAW_EXPLODE_DELAY.get() * 24000) {
			m_9236_().m_254849_(this, m_20185_(), m_20186_(), m_20189_(), 1.0F, Level.ExplosionInteraction.MOB);
		}
		this.m_6074_();
	}

	@Override
	protected float m_7139_() // GRAVITY
	{
		return 0.0F;
	}
}
