/*
 * Shared base for the mod's tests. It loads the mod once for the client side before any test runs,
 * gives each test its own overworld server level, and reloads the written config file after every
 * test. Helper methods place entities, count played sounds and tick the level.
 */
package drones;

import drones.configs.Config;
import drones.entities.EntityDrone;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/** Loads the mod once through the stand-in loader, as the client does, and gives each test a world. */
abstract class DronesTest {
    /**
     * JUnit makes a new instance for each test method by default, so this field gives every test a
     * fresh level.
     */
    final ServerLevel level = new ServerLevel(Level.f_46428_);

    @BeforeAll
    static void loadMod() throws Exception {
        FMLLoader.load(Dist.CLIENT);
    }

    @AfterEach
    void restoreConfig() {
        // Reloading the file written at mod load undoes any settings a test loaded through
        // configure, so they never leak into later tests.
        Config.loadConfig(Config.COMMON_CONFIG, FMLPaths.CONFIGDIR.get().resolve("drones-common.toml"));
    }

    /** Loads a config file holding these lines; what they leave out is corrected to its default. */
    static void configure(String toml) throws Exception {
        // Each call writes its own temporary file, so tests never share or overwrite one another's
        // settings.
        Path file = Files.createTempFile("drones-common", ".toml");
        Files.writeString(file, toml);
        Config.loadConfig(Config.COMMON_CONFIG, file);
    }

    static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
        // The position is set before the entity joins the level, so it is placed there from the
        // start.
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    EntityDrone drone(double x, double y, double z) {
        return add(level, new EntityDrone(ModEntities.DRONE.get(), level), x, y, z);
    }

    Player player(double x, double y, double z) {
        return add(level, new Player(level, "Steve"), x, y, z);
    }

    static long played(Level level, SoundEvent sound) {
        return level.sounds.stream().filter(s -> s.sound() == sound).count();
    }

    /**
     * Only the server level advances; the client level in ClientTest is ticked through
     * Minecraft.tick instead.
     */
    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }
}
