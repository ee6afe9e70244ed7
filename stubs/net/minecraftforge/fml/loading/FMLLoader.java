// Stand-in for Forge's mod loader: loads the mod named in META-INF/mods.toml for one dist (client,
// or a dedicated server when told "server"), fires its loading events and prints the registered ids.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike Forge's FMLLoader, loads one mod straight from its own class path and posts a fixed set
 * of events; only the first load call does anything, whatever dist later calls name.
 */
public class FMLLoader {
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        load(args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        ForgeRegistry.all().forEach(registry -> registry.getKeys().forEach(System.out::println));
    }

    public static synchronized void load(Dist dist) throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = FMLLoader.class.getClassLoader();
        Config modsToml = new TomlParser().parse(loader.getResource("META-INF/mods.toml"));
        String modId = modsToml.<List<Config>>get("mods").get(0).get("modId");
        // Like Forge, the classes are picked by their annotations before any of them is initialised.
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> annotated = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // Forge reads annotations with a class scanner; here any class whose bytes contain
                // this descriptor text is kept, whether or not it bears the annotation, and is
                // then checked by reflection.
                if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod")) continue;
                // A subscriber for the client alone is not even loaded on a dedicated server.
                if (!dist.isClient() && bytes.contains("Lnet/minecraftforge/api/distmarker/Dist;") && !bytes.contains("DEDICATED_SERVER")) continue;
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                annotated.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : annotated) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : annotated) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these four registries get a RegisterEvent, in this order, where Forge posts one for
        // every registry.
        for (String registry : List.of("sound_event", "entity_type", "item", "creative_mode_tab")) {
            modBus.post(new RegisterEvent(ResourceKey.m_135788_(new ResourceLocation(registry))));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (dist.isClient()) {
            Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
            Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
            new Minecraft(new EntityRenderDispatcher(renderers, new EntityModelSet(layers)));
            modBus.post(new FMLClientSetupEvent());
        }
    }
}
