/*
 * Sets up the mod. The constructor adds the setup listeners to the mod event bus and registers the
 * client and common configs. It loads the common config file, then attaches the entity, item,
 * creative tab and sound deferred registers to that bus. Common setup later registers the single
 * network packet on the shared channel.
 */
package drones;

import drones.configs.Config;
import drones.network.DisruptorMessage;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("drones")
public class Drones {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server each accept the other side only when its reported version equals "1", so
     * changing PROTOCOL_VERSION on one side alone makes the channel check fail.
     */
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.newSimpleChannel(new ResourceLocation(Reference.MOD_ID, Reference.MOD_ID), () -> PROTOCOL_VERSION, version -> PROTOCOL_VERSION.equals(version), version -> PROTOCOL_VERSION.equals(version));

    public Drones() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);
        MinecraftForge.EVENT_BUS.register(this);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.CLIENT_CONFIG);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_CONFIG);
        // This resolves to drones-common.toml under the game config directory, and
        // Config.loadConfig gets the same spec that was registered as COMMON just above.
        Path commonPath = FMLPaths.CONFIGDIR.get().resolve("drones-common.toml");
        Config.loadConfig(Config.COMMON_CONFIG, commonPath);
        // Calling ModEntities or ModItems here also runs their static initialisers, which queues
        // every entry before the bus is given the register.
        ModEntities.getEntityTypes().register(FMLJavaModLoadingContext.get().getModEventBus());
        ModItems.getItems().register(FMLJavaModLoadingContext.get().getModEventBus());
        ModItems.getTab().register(FMLJavaModLoadingContext.get().getModEventBus());
        ModSounds.getSounds().register(FMLJavaModLoadingContext.get().getModEventBus());
    }


    private void setup(FMLCommonSetupEvent event) {
        // Discriminator 0 identifies DisruptorMessage: encode writes it, the constructor reference
        // decodes it, and the direction allows only server-to-client sends.
        Drones.NETWORK_WRAPPER.registerMessage(0, DisruptorMessage.class, DisruptorMessage::encode, DisruptorMessage::new, DisruptorMessage.Handler::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    private void doClientStuff(final FMLClientSetupEvent event) {
    }
}
