/*
 * Checks the player drone end to end in a test level. construct has a player use the drone
 * constructor item and returns the drone that this use spawned. Each test then clicks the drone,
 * gives it a target or ticks the level, and compares position, ownership, health, sounds and laser
 * beams with fixed values. The level, player, drone, add, tick and played helpers are inherited
 * from DronesTest.
 */
package drones;

import static org.junit.jupiter.api.Assertions.*;

import drones.entities.EntityDrone;
import drones.entities.EntityLaserBeam;
import drones.entities.EntityPlayerDrone;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

class PlayerDroneTest extends DronesTest {
    /**
     * Returns the first player drone found in the level, so it relies on the level holding no
     * other one beforehand; orElseThrow fails the test when the item spawned none.
     */
    EntityPlayerDrone construct(Player player) {
        ItemStack stack = new ItemStack(ModItems.DRONE_CONSTRUCTOR.get());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, stack.m_41613_());
        return (EntityPlayerDrone) level.getAllEntities().stream().filter(e -> e instanceof EntityPlayerDrone).findFirst().orElseThrow();
    }

    @Test
    void theConstructorBuildsATameDroneForItsUser() {
        Player player = player(0.5, 64, 0.5);
        EntityPlayerDrone drone = construct(player);
        // The expected values are the player's spawn point (0.5, 64, 0.5) offset by 0, 1 and 1 on
        // the three axes.
        assertEquals(List.of(0.5, 65.0, 1.5), List.of(drone.m_20185_(), drone.m_20186_(), drone.m_20189_()));
        assertTrue(drone.m_21824_());
        assertSame(player, drone.m_269323_());
        assertEquals(15.0F, drone.m_21223_());
        assertEquals(1, played(level, ModSounds.CONSTRUCTOR_SOUND.get()));
        assertEquals("Steve", drone.getOwnerHead().m_41783_().m_128461_("SkullOwner"));
    }

    @Test
    void onlyTheOwnersClickTogglesSitting() {
        // The second player is placed at (2, 64, 0), beside the owner, to supply clicks from
        // someone who is not the owner.
        Player owner = player(0.5, 64, 0.5), other = add(level, new Player(level, "Alex"), 2, 64, 0);
        EntityPlayerDrone drone = construct(owner);
        drone.m_6096_(owner, InteractionHand.MAIN_HAND);
        tick(1);
        assertTrue(drone.m_21825_());
        assertEquals(1, played(level, ModSounds.PLAYER_DRONE_STAY.get()));
        // A click from the non-owner must leave the state set by the owner's last click as it was:
        // true here, and false at the second such check.
        drone.m_6096_(other, InteractionHand.MAIN_HAND);
        assertTrue(drone.m_21827_());
        drone.m_6096_(owner, InteractionHand.MAIN_HAND);
        tick(1);
        assertFalse(drone.m_21825_());
        assertEquals(1, played(level, ModSounds.PLAYER_DRONE_ACTIVE.get()));
        drone.m_6096_(other, InteractionHand.MAIN_HAND);
        assertFalse(drone.m_21827_());
        // The stay sound is still counted once, so neither the owner's second click nor the other
        // player's clicks added another.
        assertEquals(1, played(level, ModSounds.PLAYER_DRONE_STAY.get()));
    }

    @Test
    void itShootsLasersAtItsTargetThatHurtAndBurn() {
        EntityPlayerDrone drone = construct(player(0.5, 64, 0.5));
        // The target shares the drone's first two coordinates (0.5, 65) and sits at 6.5 on the
        // third, five blocks from the drone's 1.5.
        EntityDrone target = drone(0.5, 65, 6.5);
        drone.m_6710_(target);
        tick(1);
        List<EntityLaserBeam> beams = level.getAllEntities().stream().filter(e -> e instanceof EntityLaserBeam).map(e -> (EntityLaserBeam) e).toList();
        assertEquals(1, beams.size());
        assertSame(drone, beams.get(0).m_19749_());
        // Since shooter and target share the first coordinate, the vector's first component must
        // be zero within 1.0E-6, while its third must exceed 1.0 toward the target's larger value.
        assertEquals(0.0, beams.get(0).m_20184_().m_7096_(), 1.0E-6);
        assertTrue(beams.get(0).m_20184_().m_7094_() > 1.0);
        // Eleven ticks in all give the beam time to cross the five blocks, and the laser sound
        // must be counted exactly once over that span.
        tick(10);
        assertEquals(1, played(level, ModSounds.LASER_SOUND.get()));
        assertEquals(11.0F, target.m_21223_());
        assertEquals(200, target.m_20094_());
    }

    @Test
    void aSittingDroneDoesNotShoot() {
        EntityPlayerDrone drone = construct(player(0.5, 64, 0.5));
        // Set before the target is given, so at no tick does the drone hold a target while not
        // sitting; five ticks without a laser sound then show it holds fire.
        drone.m_21839_(true);
        drone.m_6710_(drone(0.5, 65, 6.5));
        tick(5);
        assertEquals(0, played(level, ModSounds.LASER_SOUND.get()));
    }
}
