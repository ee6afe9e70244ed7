/*
 * Checks what loading the mod sets up: the registry entries in their order, the creative tab, the
 * network channel and the written common config with its defaults. It also checks that config
 * values are read and corrected, that attributes follow the config, and what the tab contains.
 * Finally it checks the tooltips, and that every translation key the code produces and every
 * registered sound has a matching asset.
 */
package drones;

import static org.junit.jupiter.api.Assertions.*;

import drones.configs.Config;
import drones.entities.EntityDrone;
import drones.entities.EntityPlayerDrone;
import drones.network.DisruptorMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class ModTest extends DronesTest {
    static List<String> ids(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().map(ResourceLocation::toString).toList();
    }

    @Test
    void loadingRegistersEverythingAndWritesTheConfig() throws Exception {
        // The lists are compared in order, so registering a new entry, or registering in a
        // different order, fails here.
        assertEquals(List.of("drones:drone", "drones:player_drone", "drones:saw_blade", "drones:laser_beam"), ids(ForgeRegistries.ENTITY_TYPES));
        assertEquals(List.of("drones:drone_spawn_egg", "drones:drone_disruptor", "drones:drone_constructor"), ids(ForgeRegistries.ITEMS));
        assertEquals(List.of("drone_sound", "drone_hurt", "broken", "saw_blade", "disruptor", "laser", "constructor", "player_drone_stay", "player_drone_active"),
                ids(ForgeRegistries.SOUND_EVENTS).stream().map(id -> id.replace("drones:", "")).toList());
        assertEquals(new ResourceLocation("drones:drones"), ModItems.DRONES_TAB.getId());
        assertNotNull(ModItems.DRONES_TAB.get());
        // Sending to a NEAR target whose point is null must not throw.
        assertDoesNotThrow(() -> Drones.NETWORK_WRAPPER.send(PacketDistributor.NEAR.with(() -> null), new DisruptorMessage(0, 0, 0)));

        String file = Files.readString(FMLPaths.CONFIGDIR.get().resolve("drones-common.toml"));
        // These default lines are the values other tests rely on, such as health 15, laser damage
        // 4, a blade delay of 1 day and an explode delay of 2.
        for (String line : List.of("[\"Drone Spawn Settings\"]", "[\"Drone Attack Settings\"]", "[\"Player Drone Settings\"]", "#Drone Min Y Spawn Height",
                "drone_min_y = -64", "drone_max_y = 319", "drone_dimensions = []", "drone_max_in_chunk_night = 3", "drone_blade_delay = 1", "drone_drops_on = true",
                "drone_health = 15.0", "drone_slowness_effect = 5", "saw_breaks_blocks = false", "saw_explode_delay = 2", "laser_attack_damage = 4.0", "laser_hit_burn_time = 10")) {
            assertTrue(file.contains(line), line);
        }
    }

    @Test
    void aChangedConfigValueIsReadAndAnOutOfRangeOneCorrected() throws Exception {
        // The night cap of 5 is accepted. A drone health of 0.5 is out of range and is corrected
        // back to its default of 15.
        configure("[\"Drone Spawn Settings\"]\ndrone_max_in_chunk_night = 5\n[\"Drone Attack Settings\"]\ndrone_health = 0.5\n");
        EntityDrone drone = drone(0, 64, 0);
        level.m_8615_(18000);
        // At day time 18000 the night cap of 5 applies. At 1000 the chunk cap drops to 1.
        assertEquals(5, drone.m_5792_());
        level.m_8615_(1000);
        assertEquals(1, drone.m_5792_());
        assertEquals(15.0, Config.DRONE_HEALTH.get());
    }

    @Test
    void attributesComeFromTheConfig() {
        EntityDrone drone = drone(0, 64, 0);
        // Health 15 and attack damage 4 come from the config defaults, and the player drone also
        // gets 15 health.
        assertEquals(15.0F, drone.m_21233_());
        assertEquals(15.0F, drone.m_21223_());
        assertEquals(4.0, drone.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_));
        assertEquals(15.0F, new EntityPlayerDrone(ModEntities.PLAYER_DRONE.get(), level).m_21233_());
    }

    @Test
    void theTabShowsTheThreeItemsAndTheEggMakesDrones() {
        CreativeModeTab tab = ModItems.DRONES_TAB.get();
        // The display items must be built before the tab's contents can be read.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
        assertEquals("itemGroup.drones", tab.getDisplayName().getString());
        assertSame(ModItems.DRONE_DISRUPTOR.get(), tab.getIconItem().m_41720_());
        assertEquals(List.of(ModItems.DRONE_SPAWN_EGG.get(), ModItems.DRONE_DISRUPTOR.get(), ModItems.DRONE_CONSTRUCTOR.get()), tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        // With a null tag, the spawn egg still yields the drone type.
        assertSame(ModEntities.DRONE.get(), ((SpawnEggItem) ModItems.DRONE_SPAWN_EGG.get()).m_43228_(null));
    }

    static List<Component> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Passes null for the level and the flag, so the tooltips must not need either.
        item.m_7373_(new ItemStack(item), null, lines, null);
        return lines;
    }

    @Test
    void tooltipsAreTwoYellowLines() {
        for (Item item : List.of(ModItems.DRONE_DISRUPTOR.get(), ModItems.DRONE_CONSTRUCTOR.get())) {
            String name = item == ModItems.DRONE_DISRUPTOR.get() ? "disruptor" : "constructor";
            // With no translation applied, each line reads back as its key, and the last test
            // looks those keys up in en_us.json.
            assertEquals(List.of("tooltip." + name + "_1", "tooltip." + name + "_2"), tooltip(item).stream().map(Component::getString).toList());
            tooltip(item).forEach(line -> assertEquals(ChatFormatting.YELLOW, line.m_7383_().color()));
        }
    }

    @Test
    void everyKeyTheCodeMakesIsTranslatedAndEverySoundExists() throws Exception {
        Path assets = Path.of(getClass().getResource("/assets/drones").toURI());
        List<String> keys = new ArrayList<>();
        // Collects every quoted string followed by a colon, which in this flat JSON means every
        // key.
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:").matcher(Files.readString(assets.resolve("lang/en_us.json")));
        while (m.find()) keys.add(m.group(1));
        List<String> used = new ArrayList<>(List.of(ModItems.DRONES_TAB.get().getDisplayName().getString()));
        for (Item item : ForgeRegistries.ITEMS.getKeys().stream().map(ForgeRegistries.ITEMS::getValue).toList()) {
            used.add(item.m_5524_());
            tooltip(item).forEach(line -> used.add(line.getString()));
        }
        ForgeRegistries.ENTITY_TYPES.getKeys().forEach(id -> used.add(ForgeRegistries.ENTITY_TYPES.getValue(id).getDescriptionId()));
        // 12 is the tab name plus 3 item ids, the 4 tooltip lines of the disruptor and
        // constructor, and 4 entity type ids.
        assertEquals(12, used.size());
        assertTrue(keys.containsAll(used), () -> used + " not all in " + keys);

        String sounds = Files.readString(assets.resolve("sounds.json"));
        for (ResourceLocation id : ForgeRegistries.SOUND_EVENTS.getKeys()) {
            assertTrue(sounds.contains("\"" + id + "\""), id.toString());
            // Every sound id must appear quoted in sounds.json and have an .ogg file under its
            // path that begins with the Ogg "OggS" capture pattern.
            assertEquals("OggS", new String(Files.readAllBytes(assets.resolve("sounds/" + id.path() + ".ogg")), 0, 4));
        }
    }
}
