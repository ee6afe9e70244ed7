// Stand-in for Minecraft's Entity: type, position, motion, rotations, box from the type's size,
// tickCount, a seeded random, synched data and removal. No physics: it moves only when told.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    protected final RandomSource f_19796_ = RandomSource.m_216335_(nextId++);
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public int f_19797_;
    private Vec3 position, motion = Vec3.f_82478_;
    private AABB box;
    private float yRot, xRot;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_6034_(0, 0, 0);
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag compound);

    protected abstract void m_7380_(CompoundTag compound);

    /**
     * Only counts ticks; Minecraft's tick also runs the base tick for fire, water and portals.
     */
    public void m_8119_() {
        f_19797_++;
    }

    public Level m_9236_() { return level; }
    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Component m_7755_() { return Component.m_237115_(type.getDescriptionId()); }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        box = new AABB(x - type.width / 2, y, z - type.width / 2, x + type.width / 2, y + type.height, z + type.width / 2);
    }

    public final Vec3 m_20182_() { return position; }
    public final double m_20185_() { return position.f_82479_; }
    public final double m_20186_() { return position.f_82480_; }
    public final double m_20189_() { return position.f_82481_; }
    public final double m_20188_() { return position.f_82480_ + type.height * 0.85F; }
    public final AABB m_20191_() { return box; }
    public final float m_20206_() { return type.height; }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
    public BlockPos m_20097_() { return BlockPos.containing(m_20185_(), m_20186_() - 0.2D, m_20189_()); }
    /**
     * Worked out from the block below being air; Minecraft keeps a flag that movement sets.
     */
    public boolean m_20096_() { return !level.m_46859_(m_20097_()); }
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }

    /**
     * No fire-protection reduction here, unlike Minecraft for living entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }

    public DamageSources m_269291_() { return new DamageSources(); }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) { return false; }

    public boolean m_5829_() { return false; }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always the neutral source and no silent check; Minecraft uses the entity's own source
        // and skips silent entities.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) { }

    /**
     * Spawns even an empty stack or on the client; Minecraft returns null then and sets a pickup
     * delay.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public void m_6074_() { m_146870_(); }
    public final void m_146870_() { removed = true; }
    public final boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
}
