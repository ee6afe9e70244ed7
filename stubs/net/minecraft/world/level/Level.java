// Stand-in for Minecraft's Level: keeps its entities, time, difficulty, blocks and block light, and
// lists the sounds, particles and explosions played in it for a caller to read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime, dayTime;

    public Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public record Sound(SoundEvent sound, double x, double y, double z) { }

    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) entity.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
    }

    public List<Entity> getAllEntities() { return entities; }
    public long m_46467_() { return gameTime; }
    /**
     * Day comes from the clock alone, so time 12999 is day and 13000 night, while Minecraft goes
     * by sky darkening and dimension.
     */
    public boolean m_46461_() { return dayTime % 24000 < 13000; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    @Override
    public Difficulty m_46791_() { return difficulty; }

    /**
     * Volume, pitch, source and player are dropped; the sound is only listed.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z));
    }

    public void m_6493_(ParticleOptions type, boolean force, double x, double y, double z, double dx, double dy, double dz) {
        if (f_46443_) particles.add(new Particle(type, x, y, z, dx, dy, dz));
    }

    /**
     * Always adds, even an entity already present, where Minecraft refuses duplicates.
     */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)).map(type::cast).toList();
    }

    @Nullable
    public Player m_46003_(UUID id) {
        return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(id)).map(Player.class::cast).findFirst().orElse(null);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * No items drop and no effects play, whatever drop says, unlike Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        return blocks.remove(pos) != null;
    }

    public void setBlockLight(BlockPos pos, int light) {
        blockLight.put(pos, light);
    }

    @Override
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // Sky light is always 0 here, unlike Minecraft.
        return layer == LightLayer.BLOCK ? blockLight.getOrDefault(pos, 0) : 0;
    }

    @Override
    public boolean m_46855_(AABB box) {
        return false; // the stand-in has no fluids
    }

    /**
     * Any non-air block counts as a collision regardless of its shape, and entities are not
     * checked, unlike Minecraft.
     */
    @Override
    public boolean m_45786_(Entity entity) {
        AABB box = entity.m_20191_();
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++)
            for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
                for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++)
                    if (!m_46859_(new BlockPos(x, y, z))) return false;
        return true;
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius);
        explosions.add(explosion);
        return explosion;
    }
}
