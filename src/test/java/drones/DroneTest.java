/*
 * Exercises server-side drone behaviour in the shared world from DronesTest. It covers the spawn
 * rules (height, block light, difficulty, dimension list and world age), melee and fall damage,
 * saving and sending the saw flag, and kill drops. It also covers saw-blade throws, their damage
 * and their day-based delays for breaking blocks and exploding. Several tests rewrite the config
 * through configure, which DronesTest resets after each test.
 */
package drones;

import static org.junit.jupiter.api.Assertions.*;

import drones.entities.EntityDrone;
import drones.entities.EntitySawBlade;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

class DroneTest extends DronesTest {
    static boolean canSpawn(ServerLevel level, int y) {
        // A fixed random seed keeps the placement check repeatable.
        return SpawnPlacements.m_217074_(ModEntities.DRONE.get(), level, MobSpawnType.NATURAL, new BlockPos(0, y, 0), RandomSource.m_216335_(0));
    }

    @Test
    void spawnRules() throws Exception {
        level.setGameTime(1);
        // ModTest treats day time 18000 as night, when the night spawn cap applies.
        level.m_8615_(18000);
        level.setDifficulty(Difficulty.HARD);
        assertTrue(canSpawn(level, 64));
        // The default height limits are -64 to 319, so -65 and 320 are each one block outside.
        assertFalse(canSpawn(level, -65));
        assertFalse(canSpawn(level, 320));
        // Block light 7 still allows a spawn, but 8 blocks it.
        level.setBlockLight(new BlockPos(0, 64, 0), 7);
        assertTrue(canSpawn(level, 64));
        level.setBlockLight(new BlockPos(0, 64, 0), 8);
        assertFalse(canSpawn(level, 64));
        level.setDifficulty(Difficulty.PEACEFUL);
        // Peaceful difficulty refuses a spawn even at a height that would otherwise pass.
        assertFalse(canSpawn(level, 63));

        // Only the nether is listed, with a spawn delay of one day. The nether level refuses even
        // one tick past 24000, while the overworld refuses until its own game time passes 24000.
        configure("[\"Drone Spawn Settings\"]\ndrone_dimensions = [\"minecraft:the_nether\"]\ndrone_spawn_delay = 1\n");
        ServerLevel nether = new ServerLevel(ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_nether")));
        ServerLevel overworld = new ServerLevel(level.m_46472_());
        nether.setGameTime(24001);
        assertFalse(canSpawn(nether, 64));
        assertFalse(canSpawn(overworld, 64));
        overworld.setGameTime(24001);
        assertTrue(canSpawn(overworld, 64));
    }

    @Test
    void meleeHitHurtsAndSlows() {
        Player player = player(1, 64, 0);
        // The hit returns true and takes the player from 20 to 16 health, which is the drone's
        // default attack damage of 4, and applies slowness for 100 ticks.
        assertTrue(drone(0, 64, 0).m_7327_(player));
        assertEquals(16.0F, player.m_21223_());
        assertEquals(100, player.m_21124_(MobEffects.f_19597_).m_19557_());
    }

    @Test
    void noFallDamage() {
        EntityDrone drone = drone(0, 64, 0);
        assertFalse(drone.m_142535_(20.0F, 1.0F, drone.m_269291_().m_269333_(drone)));
        assertEquals(15.0F, drone.m_21223_());
    }

    @Test
    void diesInAWorldYoungerThanTheSpawnDelay() throws Exception {
        // A one-day delay against a world only a tick old removes the drone on its first tick.
        configure("[\"Drone Spawn Settings\"]\ndrone_spawn_delay = 1\n");
        EntityDrone drone = drone(0, 64, 0);
        tick(1);
        assertTrue(drone.m_213877_());
    }

    @Test
    void sawFlagIsSavedAndSent() {
        // A new drone starts with its saw. Clearing the flag must survive both the NBT save and
        // the spawn buffer, read back into two fresh drones.
        EntityDrone drone = drone(0, 64, 0);
        drone.setSaw(false);
        CompoundTag tag = new CompoundTag();
        drone.m_7380_(tag);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        drone.writeSpawnData(buffer);
        EntityDrone loaded = drone(0, 64, 0), spawned = drone(0, 64, 0);
        assertTrue(loaded.getSaw());
        loaded.m_7378_(tag);
        spawned.readSpawnData(buffer);
        assertFalse(loaded.getSaw());
        assertFalse(spawned.getSaw());
    }

    List<ItemEntity> killDrones(int count) {
        Player player = player(0, 64, 0);
        // Each drone takes 100 damage against 15 health, so every one dies. The drops are read
        // back as all item entities now in the level.
        for (int i = 0; i < count; i++) drone(0, 64, 0).m_6469_(player.m_269291_().m_269333_(player), 100.0F);
        return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void dropsCakeIronAndRedstoneOnlyWhenDropsAreOn() throws Exception {
        // Across 500 kills, exactly cake, iron and redstone appear, and every cake carries the
        // same custom name.
        List<ItemEntity> drops = killDrones(500);
        assertEquals(Set.of(Items.f_42502_, Items.f_42416_, Items.f_42451_), Set.copyOf(drops.stream().map(e -> e.m_32055_().m_41720_()).toList()));
        drops.stream().filter(e -> e.m_32055_().m_41720_() == Items.f_42502_).forEach(e -> assertEquals("Marbeck's Birthday Cake", e.m_32055_().m_41786_().getString()));
        configure("[\"Drone Spawn Settings\"]\ndrone_drops_on = false\n");
        // The level is emptied first, so only the second batch's drops are counted, and with drops
        // off there are none.
        level.getAllEntities().clear();
        assertEquals(List.of(), killDrones(100));
    }

    EntityDrone sawDrone(double targetDistance) {
        // Game time 24001 is just past the default one-day blade delay. The target stands at the
        // given z distance, and one tick gives the drone a chance to throw.
        level.setGameTime(24001);
        EntityDrone drone = drone(0, 64, 0);
        drone.m_6710_(player(0, 64, targetDistance));
        tick(1);
        return drone;
    }

    List<EntitySawBlade> blades() {
        return level.getAllEntities().stream().filter(e -> e instanceof EntitySawBlade).map(e -> (EntitySawBlade) e).toList();
    }

    @Test
    void sawBladeFlyingAtATargetHurtsIt() {
        EntityDrone drone = sawDrone(10);
        assertEquals(1, blades().size());
        assertSame(drone, blades().get(0).m_19749_());
        assertFalse(drone.getSaw());
        tick(40);
        // At 10 blocks, the single blade owned by the drone takes the player from 20 to 16 health
        // within 40 ticks. It plays one hit sound and is then gone.
        assertEquals(16.0F, drone.m_5448_().m_21223_());
        assertEquals(1, played(level, ModSounds.SAW_BLADE.get()));
        assertEquals(List.of(), blades());
    }

    @Test
    void noSawBladeAtTargetsTooNearOrFarOrBeforeTheSawDelay() {
        // Targets at 3 and 30 blocks get no throw. A drone made at game time 0 still holds its saw
        // after 24002 ticks, and no blade exists.
        assertTrue(sawDrone(3).getSaw());
        assertTrue(sawDrone(30).getSaw());
        level.setGameTime(0);
        EntityDrone early = drone(0, 64, 0);
        early.m_6710_(player(0, 64, 10));
        tick(24002);
        assertTrue(early.getSaw());
        assertEquals(List.of(), blades());
    }

    /** Throws a blade from a drone at a stone block 3 blocks away, at the given game time. */
    EntitySawBlade throwAtStone(long time) {
        level.setGameTime(time);
        // Stone is placed 3 blocks ahead in z. The blade starts at z 0.8 and flies along +z at
        // speed 0.5 with no spread, and 10 ticks are enough for it to hit the stone and be
        // removed.
        level.m_7731_(new BlockPos(0, 64, 3), Blocks.f_50069_.m_49966_(), 3);
        EntitySawBlade blade = add(level, new EntitySawBlade(level, drone(0, 64, 0)), 0, 64, 0.8);
        blade.m_6686_(0, 0, 1, 0.5F, 0.0F);
        tick(10);
        assertTrue(blade.m_213877_());
        return blade;
    }

    @Test
    void sawBladesBreakStoneOnlyPastTheirDelay() throws Exception {
        configure("[\"Drone Attack Settings\"]\nsaw_breaks_blocks = true\n");
        // At 20000 the stone stays. At 24001, just past 24000, it is broken. With only block
        // breaking switched on, no explosion happens.
        throwAtStone(20000);
        assertFalse(level.m_46859_(new BlockPos(0, 64, 3)));
        throwAtStone(24001);
        assertTrue(level.m_46859_(new BlockPos(0, 64, 3)));
        assertEquals(List.of(), level.explosions);
    }

    @Test
    void sawBladesExplodeOnlyPastTheirDelay() throws Exception {
        // The default explode delay of 2 days puts the threshold at 48000, so 40000 gives no
        // explosion and 48001 gives one whose source is the blade. Block breaking stays at its
        // default, so the stone position is not reported empty.
        configure("[\"Drone Attack Settings\"]\nsaw_explodes = true\n");
        throwAtStone(40000);
        assertEquals(List.of(), level.explosions);
        EntitySawBlade blade = throwAtStone(48001);
        assertEquals(1, level.explosions.size());
        assertSame(blade, level.explosions.get(0).source());
        assertFalse(level.m_46859_(new BlockPos(0, 64, 3)));
    }
}
