/*
 * Links each of the four entity types to a model layer and a renderer, on the client only. The
 * layer event maps each layer location to its model's body-layer factory. The renderer event then
 * maps each registered entity type to a renderer constructor, and both run on the mod bus during
 * client startup.
 */
package drones;

import drones.client.model.ModelDrone;
import drones.client.model.ModelLaserBeam;
import drones.client.model.ModelPlayerDrone;
import drones.client.model.ModelSawBlade;
import drones.client.render.entity.RenderDrone;
import drones.client.render.entity.RenderLaserBeam;
import drones.client.render.entity.RenderPlayerDrone;
import drones.client.render.entity.RenderSawBlade;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = Reference.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModRendering {
    /**
     * Each location pairs the id drones:<name> with a layer of the same name, for example
     * drones:drone with layer "drone".
     */
    public static ModelLayerLocation DRONE = new ModelLayerLocation(new ResourceLocation(Reference.MOD_ID, "drone"), "drone");
    public static ModelLayerLocation SAW_BLADE = new ModelLayerLocation(new ResourceLocation(Reference.MOD_ID, "saw_blade"), "saw_blade");
    public static ModelLayerLocation LASER_BEAM = new ModelLayerLocation(new ResourceLocation(Reference.MOD_ID, "laser_beam"), "laser_beam");
    public static ModelLayerLocation PLAYER_DRONE = new ModelLayerLocation(new ResourceLocation(Reference.MOD_ID, "player_drone"), "player_drone");

    @SubscribeEvent
    public static void registerEntityLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // The factories are passed as references, so model geometry is built when Forge asks for
        // each definition rather than here.
        event.registerLayerDefinition(DRONE, ModelDrone::createBodyLayer);
        event.registerLayerDefinition(SAW_BLADE, ModelSawBlade::createBodyLayer);
        event.registerLayerDefinition(LASER_BEAM, ModelLaserBeam::createBodyLayer);
        event.registerLayerDefinition(PLAYER_DRONE, ModelPlayerDrone::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerEntityRender(EntityRenderersEvent.RegisterRenderers event) {
        // RegistryObject.get() resolves here because the entity registry is filled before this
        // client event fires.
        event.registerEntityRenderer(ModEntities.DRONE.get(), RenderDrone::new);
        event.registerEntityRenderer(ModEntities.PLAYER_DRONE.get(), RenderPlayerDrone::new);
        event.registerEntityRenderer(ModEntities.SAW_BLADE.get(), RenderSawBlade::new);
        event.registerEntityRenderer(ModEntities.LASER_BEAM.get(), RenderLaserBeam::new);
    }
}
