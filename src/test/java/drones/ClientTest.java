/*
 * Draws mod entities through the client's entity renderer into a recording vertex consumer and
 * checks how many vertices land on each texture. It also uses the disruptor item in the shared
 * server level and checks the sounds and spark particles that reach the client level. The vertex
 * counts tie each test to the exact model geometry and renderer. Changing a model's cubes or a
 * renderer's layers will therefore change these numbers.
 */
package drones;

import static org.junit.jupiter.api.Assertions.*;

import drones.entities.EntityDrone;
import drones.entities.EntityLaserBeam;
import drones.entities.EntityPlayerDrone;
import drones.entities.EntitySawBlade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

class ClientTest extends DronesTest {
    final Minecraft minecraft = Minecraft.m_91087_();
    final Level client = minecraft.f_91073_;

    /** Renders the entity as the client does and gives the drawn vertices by the texture they went to. */
    static Map<ResourceLocation, List<float[]>> render(Entity entity) {
        Map<ResourceLocation, List<float[]>> drawn = new HashMap<>();
        // Renders with yaw 0, partial tick 0 and light 0 into a fresh PoseStack. For every
        // RenderType asked for, it hands back a consumer that appends only x, y and z to the list
        // kept under that type's texture.
        Minecraft.m_91087_().m_91290_().m_114382_(entity).m_7392_(entity, 0.0F, 0.0F, new PoseStack(), (RenderType type) ->
                (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> drawn.computeIfAbsent(type.texture(), k -> new ArrayList<>()).add(new float[] {x, y, z}), 0);
        return drawn;
    }

    static ResourceLocation texture(String name) {
        return new ResourceLocation("drones:textures/entity/" + name + ".png");
    }

    @Test
    void sawBladesAndLaserBeamsAreDrawnWithTheirTextures() {
        // The saw blade should draw only on its own texture, and the beam only on its own.
        assertEquals(Map.of(texture("saw_blade"), 80), counts(render(new EntitySawBlade(ModEntities.SAW_BLADE.get(), client))));
        assertEquals(Map.of(texture("laser_beam"), 8), counts(render(new EntityLaserBeam(client))));
    }

    static Map<ResourceLocation, Integer> counts(Map<ResourceLocation, List<float[]>> drawn) {
        Map<ResourceLocation, Integer> counts = new HashMap<>();
        drawn.forEach((texture, vertices) -> counts.put(texture, vertices.size()));
        return counts;
    }

    @Test
    void aDroneIsDrawnWithItsSawOnlyWhileItHasIt() {
        EntityDrone drone = new EntityDrone(ModEntities.DRONE.get(), client);
        // While the drone holds its saw, the blade is drawn on the saw texture next to the body.
        // After setSaw(false), only the body remains.
        assertEquals(Map.of(texture("drone_texture"), 256, texture("saw_blade"), 80), counts(render(drone)));
        drone.setSaw(false);
        assertEquals(Map.of(texture("drone_texture"), 256), counts(render(drone)));
    }

    @Test
    void aSittingPlayerDroneBobsAndOneWithAnOwnerWearsItsHead() {
        EntityPlayerDrone drone = new EntityPlayerDrone(ModEntities.PLAYER_DRONE.get(), client);
        // The tick count is fixed, so the bob offset is the same in both renders and the sitting
        // and standing heights can be compared. The expected lift is sin(1.5) * 0.0625 * 0.5,
        // about 0.0312.
        drone.f_19797_ = 6;
        float standing = render(drone).get(texture("player_drone_texture")).get(0)[1];
        drone.m_21837_(true);
        float sitting = render(drone).get(texture("player_drone_texture")).get(0)[1];
        assertEquals(Math.sin(1.5) * 0.0625 * 0.5, sitting - standing, 1.0E-5);
        // The owner's head is drawn on the block atlas. Without an owner, nothing goes there.
        // Setting an owner's UUID makes exactly one vertex list appear there.
        assertNull(render(drone).get(TextureAtlas.f_118259_));
        Player owner = add(client, new Player(client, "Steve"), 0, 0, 0);
        drone.m_21816_(owner.m_20148_());
        assertEquals(1, render(drone).get(TextureAtlas.f_118259_).size());
    }

    /**
     * Counts flame-type spark particles whose distance from the point is 0.125 within 1.0E-4,
     * which is a thin shell around one drone.
     */
    long sparksAround(double x, double y, double z) {
        return client.particles.stream().filter(p -> p.type() == ParticleTypes.f_123815_
                && Math.abs(Math.sqrt((p.x() - x) * (p.x() - x) + (p.y() - y) * (p.y() - y) + (p.z() - z) * (p.z() - z)) - 0.125) < 1.0E-4).count();
    }

    ItemStack useDisruptor() {
        // The first tick flushes earlier work so that clearing the particle list leaves only what
        // this use produces. The second tick lets the item's effects reach the client level.
        minecraft.tick();
        client.particles.clear();
        Player player = player(0, 64, 0);
        ItemStack stack = new ItemStack(ModItems.DRONE_DISRUPTOR.get());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        minecraft.tick();
        return stack;
    }

    @Test
    void theDisruptorDestroysTheDronesInRangeWithSparksAroundEach() {
        // Drones at 3 and 8 blocks are in range. The one at 30 is outside and keeps its full 15
        // health.
        EntityDrone first = drone(3, 64, 0), second = drone(8, 64, 0), far = drone(30, 64, 0);
        assertEquals(0, useDisruptor().m_41613_());
        assertTrue(first.m_213877_());
        assertTrue(second.m_213877_());
        assertEquals(15.0F, far.m_21223_());
        // One disruptor sound plays per destroyed drone, at that drone's x, in the order they were
        // spawned.
        assertEquals(List.of(3.0, 8.0), level.sounds.stream().filter(s -> s.sound() == ModSounds.DISRUPTOR_SOUND.get()).map(s -> s.x()).toList());
        // Each destroyed drone gets 108 sparks centred half a block above its position. The total
        // of 216 shows that no other particles appear.
        assertEquals(108, sparksAround(3, 64.5, 0));
        assertEquals(108, sparksAround(8, 64.5, 0));
        assertEquals(216, client.particles.size());
    }

    @Test
    void theDisruptorIsUsedUpEvenWithNoDroneInRange() {
        drone(30, 64, 0);
        // The stack still drops to a count of 0, yet no particle reaches the client.
        assertEquals(0, useDisruptor().m_41613_());
        assertEquals(List.of(), client.particles);
    }
}
