/*
 * Declares the mod's common configuration: a static initializer registers the spawn, attack and
 * player-drone settings on COMMON_BUILDER inside three pushed sections, then builds COMMON_CONFIG
 * and CLIENT_CONFIG. The public value handles are read directly by entity code, for example
 * EntityDrone's spawn checks, attribute builder and tick. loadConfig binds a built spec to a file
 * on disk.
 */
package drones.configs;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "drones", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Each setting is nested under one of these section names, so a key only has to be unique
     * within its own section.
     */
    public static final String DRONE_SPAWN = "Drone Spawn Settings";
    public static final String DRONE_ATTACK = "Drone Attack Settings";
    public static final String PLAYER_DRONE = "Player Drone Settings";

    /**
     * Both builders are consumed once by the static block; CLIENT_BUILDER never receives a
     * definition, so CLIENT_CONFIG holds no values.
     */
    private static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
    private static final ForgeConfigSpec.Builder CLIENT_BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec COMMON_CONFIG;
    public static ForgeConfigSpec CLIENT_CONFIG;

    /*DRONE SPAWN SETTINGS*/
    public static ForgeConfigSpec.IntValue DRONE_SPAWN_MIN_Y_HEIGHT;
    public static ForgeConfigSpec.IntValue DRONE_SPAWN_MAX_Y_HEIGHT;
    public static ForgeConfigSpec.IntValue DRONE_MAX_IN_CHUNK_DAY;
    public static ForgeConfigSpec.IntValue DRONE_MAX_IN_CHUNK_NIGHT;
    /**
     * Delays are counted in in-game days and EntityDrone multiplies them by 24000 ticks, so the
     * default saw delay of 1 becomes 24000 ticks.
     */
    public static ForgeConfigSpec.IntValue DRONE_SPAWN_DELAY;

    /**
     * Entries are compared as exact strings against the dimension key of the level, for example
     * "minecraft:the_nether".
     */
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> DRONE_BLACKLISTED_DIMS;
    public static ForgeConfigSpec.IntValue SAW_DRONE_SPAWN_DELAY;

    /*DRONE ATTACK SETTINGS*/
    public static ForgeConfigSpec.DoubleValue DRONE_HEALTH;
    public static ForgeConfigSpec.DoubleValue DRONE_ATTACK_DAMAGE;
    public static ForgeConfigSpec.DoubleValue PLAYER_DRONE_HEALTH;
    public static ForgeConfigSpec.DoubleValue PLAYER_DRONE_ATTACK_DAMAGE;
    public static ForgeConfigSpec.IntValue SLOWNESS_EFFECT_DURATION;

    public static ForgeConfigSpec.BooleanValue DRONE_DROPS;
    public static ForgeConfigSpec.BooleanValue DRONE_ATTACK_MOBS;
    public static ForgeConfigSpec.BooleanValue DRONE_ATTACK_CREATURES;
    public static ForgeConfigSpec.BooleanValue SAW_BLOCK_BREAK;
    public static ForgeConfigSpec.IntValue SAW_BLOCK_BREAK_DELAY;
    public static ForgeConfigSpec.BooleanValue SAW_EXPLODE;
    public static ForgeConfigSpec.IntValue SAW_EXPLODE_DELAY;

    /*PLAYER DRONE SETTINGS*/
    public static ForgeConfigSpec.DoubleValue LASER_DAMAGE;
    public static ForgeConfigSpec.BooleanValue LASER_FIRE_DAMAGE;
    public static ForgeConfigSpec.IntValue LASER_BURN_TIME;

    /**
     * Default for the dimension blacklist; it is empty, so by default no dimension is excluded.
     */
    static List<String> blacklistedDimsDrone = new ArrayList<>();

    static
    {
        // Every push is matched by a pop below; a missing pop would nest all following settings
        // inside this section.
        COMMON_BUILDER.comment("Drone Spawn Settings").push(DRONE_SPAWN);
        // Both Y limits share the range -2032 to 2032, and EntityDrone tests each bound
        // separately, so with the minimum above the maximum no Y value passes.
        DRONE_SPAWN_MIN_Y_HEIGHT = COMMON_BUILDER.comment("Drone Min Y Spawn Height").defineInRange("drone_min_y", -64, -2032, 2032);
        DRONE_SPAWN_MAX_Y_HEIGHT = COMMON_BUILDER.comment("Drone Max Y Spawn Height").defineInRange("drone_max_y", 319, -2032, 2032);
        DRONE_BLACKLISTED_DIMS = COMMON_BUILDER.comment("Drone Spawn Dimension Blacklist").defineList("drone_dimensions", blacklistedDimsDrone, (dimension) -> isPointless());
        // Both chunk caps start at 1, so neither can be configured to zero.
        DRONE_MAX_IN_CHUNK_DAY = COMMON_BUILDER.comment("Max Spawned in Chunk Daytime (Light Level >= 5)").defineInRange("drone_max_in_chunk_day", 1, 1, Integer.MAX_VALUE);
        DRONE_MAX_IN_CHUNK_NIGHT = COMMON_BUILDER.comment("Max Spawned in Chunk Nighttime (Light Level < 5)").defineInRange("drone_max_in_chunk_night", 3, 1, Integer.MAX_VALUE);
        DRONE_SPAWN_DELAY = COMMON_BUILDER.comment("Delay Time in Days Before Drones Spawn").defineInRange("drone_spawn_delay", 0, 0, Integer.MAX_VALUE);
        SAW_DRONE_SPAWN_DELAY = COMMON_BUILDER.comment("Delay Time in Days Before Drones Can Shoot Saw Blades").defineInRange("drone_blade_delay", 1, 0, Integer.MAX_VALUE);
        DRONE_DROPS = COMMON_BUILDER.comment("Drone Drops On").define("drone_drops_on", true);
        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Drone Attack Settings").push(DRONE_ATTACK);
        // Health and damage accept 1 up to Double.MAX_VALUE and are read by createAttributes at
        // the moment attributes are built.
        DRONE_HEALTH = COMMON_BUILDER.comment("Drones Health").defineInRange("drone_health", 15.0, 1, Double.MAX_VALUE);
        DRONE_ATTACK_DAMAGE = COMMON_BUILDER.comment("Drones Attack Damage").defineInRange("drone_attack_damage", 4.0, 1, Double.MAX_VALUE);
        // Given in seconds; EntityDrone multiplies by 20 when applying the effect, so the default
        // of 5 becomes 100.
        SLOWNESS_EFFECT_DURATION = COMMON_BUILDER.comment("Slowness Effect Duration (Seconds)").defineInRange("drone_slowness_effect", 5, 1, Integer.MAX_VALUE);

        DRONE_ATTACK_MOBS = COMMON_BUILDER.comment("Drones Attack Monsters").define("drone_should_attack_monsters", false);
        // When on, this adds a LivingEntity target goal, which also covers monsters; EntityDrone
        // rejects its own type as a target.
        DRONE_ATTACK_CREATURES = COMMON_BUILDER.comment("Drones Attack Everything (Except Drones)").define("drone_should_attack_all", false);
        SAW_BLOCK_BREAK = COMMON_BUILDER.comment("Saw Blades Break Blocks").define("saw_breaks_blocks", false);
        SAW_BLOCK_BREAK_DELAY = COMMON_BUILDER.comment("Delay Time in Days Before Saw Blades Break Blocks").defineInRange("saw_block_break_delay", 1, 0, Integer.MAX_VALUE);
        SAW_EXPLODE = COMMON_BUILDER.comment("Saw Blades Explode on Breaking").define("saw_explodes", false);
        SAW_EXPLODE_DELAY = COMMON_BUILDER.comment("Delay Time in Days Before Saw Blades Start to Explode").defineInRange("saw_explode_delay", 2, 0, Integer.MAX_VALUE);
        COMMON_BUILDER.pop();

        COMMON_BUILDER.comment("Player Drone Settings").push(PLAYER_DRONE);
        PLAYER_DRONE_HEALTH = COMMON_BUILDER.comment("Player Drones Health").defineInRange("player_drone_health", 15.0, 1, Double.MAX_VALUE);
        // Same key as the attack section's damage, but it lives under PLAYER_DRONE, so the two
        // entries are stored separately.
        PLAYER_DRONE_ATTACK_DAMAGE = COMMON_BUILDER.comment("Player Drones Attack Damage").defineInRange("drone_attack_damage", 4.0, 1, Double.MAX_VALUE);
        LASER_DAMAGE = COMMON_BUILDER.comment("Damage caused by Player Drone Laser").defineInRange("laser_attack_damage", 4.0, 1, Double.MAX_VALUE);
        LASER_FIRE_DAMAGE = COMMON_BUILDER.comment("Enable Player Drone Laser Fire Damage").define("laser_burns", true);
        // Burn time may be 0, unlike the health and damage ranges, which start at 1.
        LASER_BURN_TIME = COMMON_BUILDER.comment("Player Drone Laser Fire Burn Time in Seconds").defineInRange("laser_hit_burn_time", 10, 0, Integer.MAX_VALUE);
        COMMON_BUILDER.pop();

        COMMON_CONFIG = COMMON_BUILDER.build();
        CLIENT_CONFIG = CLIENT_BUILDER.build();
    }

    public static boolean isPointless() {
        return true;
    }

    /**
     * Builds a file-backed config that syncs, autosaves and replaces the file when writing, loads
     * it from path, and only after loading hands it to spec, so the spec is bound to the file's
     * contents.
     */
    public static void loadConfig(ForgeConfigSpec spec, Path path) {
        final CommentedFileConfig configData = CommentedFileConfig.builder(path).sync().autosave().writingMode(WritingMode.REPLACE).build();
        configData.load();
        spec.setConfig(configData);
    }
}
