// Stand-in for Minecraft's ThrowableProjectile: each tick it moves by its motion, hits the nearest
// living entity other than its owner whose box the move crosses, else a non-air block at its new
// position, then falls by its gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected float m_7139_() {
        return 0.03F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 motion = m_20184_(), to = m_20182_().m_82549_(motion);
        HitResult hit = m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82369_(motion)).stream()
                .filter(e -> e != m_19749_())
                .min((a, b) -> Double.compare(a.m_20182_().m_82557_(m_20182_()), b.m_20182_().m_82557_(m_20182_())))
                .<HitResult>map(EntityHitResult::new).orElse(null);
        BlockPos pos = BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_);
        if (hit == null && !m_9236_().m_46859_(pos)) hit = new BlockHitResult(pos);
        if (hit != null) m_6532_(hit);
        m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        m_20256_(motion.m_82520_(0, -m_7139_(), 0));
    }
}
