/*
 * Defines a projectile with no gravity that damages the first living entity it hits, unless that
 * entity is a player or a player drone, and is removed when it hits a block or once f_19797_
 * passes 140. Only the three-argument constructor sets the damage; the other constructors leave it
 * at 0. When the owner is an EntityPlayerDrone and LASER_FIRE_DAMAGE is on, the struck entity is
 * also set on fire for LASER_BURN_TIME.
 */
package drones.entities;

import drones.ModEntities;
import drones.configs.Config;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EntityLaserBeam extends ThrowableProjectile {
	private float damage;

	public EntityLaserBeam(Level level) {
		super(ModEntities.LASER_BEAM.get(), level);
	}

	public EntityLaserBeam(EntityType<EntityLaserBeam> type, Level level) {
		super(type, level);
	}

	public EntityLaserBeam(Level level, Entity shooter, float damageCaused) {
		super(ModEntities.LASER_BEAM.get(), level);
		this.m_5602_(shooter);
		this.m_146926_(shooter.m_146909_());
		this.m_146922_(shooter.m_146908_());
		this.damage = damageCaused;
	}

	public EntityLaserBeam(double posX, double posY, double posZ, Level level) {
		super(ModEntities.LASER_BEAM.get(), posX, posY, posZ, level);
	}

	@Override
	protected void m_8097_() {

	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if(f_19797_ > 140) {
			this.m_6074_();
		}
	}

	@Override
	protected void m_6532_(HitResult result) {
		HitResult.Type typeOfHit = result.m_6662_();
		if(typeOfHit == HitResult.Type.ENTITY) {
			EntityHitResult entityhitresult = (EntityHitResult) result;
			// Players, player drones and non-living entities are skipped without removing the
			// beam, so it carries on past them; fire is set before damage is applied.
			if(entityhitresult.m_82443_() instanceof LivingEntity && !(entityhitresult.m_82443_() instanceof EntityPlayerDrone) && !(entityhitresult.m_82443_() instanceof Player) && !this.m_9236_().f_46443_) {
				if(m_19749_() instanceof EntityPlayerDrone && Config.LASER_FIRE_DAMAGE.get()) {
					entityhitresult.m_82443_().m_20254_(Config.LASER_BURN_TIME.get());
				}
				entityhitresult.m_82443_().m_6469_(m_269291_().m_269390_(this, m_19749_()), damage);
				this.m_6074_();
			}
		}
		// Hitting any block removes the beam on the server.
		if(typeOfHit == HitResult.Type.BLOCK && !this.m_9236_().f_46443_) {
			this.m_6074_();
		}
	}

	@Override
	protected float m_7139_() // GRAVITY
	{
		return 0.0F;
	}

	public boolean attackEntityFrom(DamageSource source, int amount) {
		return false;
	}

	@Override
	public boolean m_5829_()
	{
		return false;
	}
}
