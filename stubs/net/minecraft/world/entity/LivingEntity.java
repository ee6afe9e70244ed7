// Stand-in for Minecraft's LivingEntity: attributes from the supplier given for its type, health,
// hurt and death (sounds, custom death loot, removal), effects and items in hand.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    private final AttributeSupplier attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = m_21233_();
    }

    @Override
    protected void m_8097_() { }

    @Override
    public void m_7380_(CompoundTag compound) { }

    @Override
    public void m_7378_(CompoundTag compound) { }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) serverAiStep();
    }

    protected void serverAiStep() { }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No invulnerability frames, armor or knockback here, so every hit on a live server entity
        // lands in full.
        if (m_9236_().f_46443_ || m_213877_() || health <= 0) return false;
        m_21153_(health - amount);
        if (health > 0) {
            SoundEvent sound = m_7975_(source);
            if (sound != null) m_5496_(sound, 1.0F, m_6100_());
        } else m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource source) {
        SoundEvent sound = m_5592_();
        if (sound != null) m_5496_(sound, 1.0F, m_6100_());
        m_7472_(source, 0, source.m_7639_() instanceof Player);
        // Removed at once; Minecraft waits through its death animation and also drops loot-table
        // items and experience.
        m_146870_();
    }

    @Override
    public boolean m_142535_(float distance, float damageMultiplier, DamageSource source) {
        // Jump boost is not subtracted here, unlike Minecraft.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }

    public float m_6100_() { return 1.0F; }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { }

    public boolean m_6549_(EntityType<?> type) { return true; }

    public boolean m_7327_(Entity target) { return false; }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect; Minecraft merges them and can refuse effects
        // the entity is immune to.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public boolean m_142582_(Entity other) {
        double dx = other.m_20185_() - m_20185_(), dy = other.m_20188_() - m_20188_(), dz = other.m_20189_() - m_20189_();
        // Samples four points per block for non-air blocks; Minecraft traces a ray against block
        // collision shapes.
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            if (!m_9236_().m_46859_(BlockPos.containing(m_20185_() + dx * t, m_20188_() + dy * t, m_20189_() + dz * t))) return false;
        }
        return other.m_9236_() == m_9236_();
    }
}
