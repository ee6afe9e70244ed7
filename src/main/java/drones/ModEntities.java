/*
 * Declares four entity types on a deferred register and, as a mod-bus subscriber, adds spawn rules
 * and attribute sets for them. Each type is built inside a supplier, so its builder runs only when
 * Forge fills the entity registry. The handlers read the finished types through
 * RegistryObject.get().
 */
package drones;

import drones.entities.EntityDrone;
import drones.entities.EntityLaserBeam;
import drones.entities.EntityPlayerDrone;
import drones.entities.EntitySawBlade;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = Reference.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {

    /**
     * This must stay declared above the RegistryObject fields. They call getEntityTypes() during
     * static initialisation, and a field declared later would still be null at that point.
     */
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Reference.MOD_ID);

    /**
     * The last builder call receives the full id string: for example, getEntityResource("drone")
     * gives "drones:drone".
     */
    public static RegistryObject<EntityType<EntityDrone>> DRONE = getEntityTypes().register("drone", () -> EntityType.Builder.<EntityDrone>m_20704_(EntityDrone::new, MobCategory.MONSTER).m_20699_(0.5F, 0.4F).m_20712_(getEntityResource("drone").toString()));
    public static RegistryObject<EntityType<EntityPlayerDrone>> PLAYER_DRONE = getEntityTypes().register("player_drone", () -> EntityType.Builder.<EntityPlayerDrone>m_20704_(EntityPlayerDrone::new, MobCategory.CREATURE).m_20699_(0.5F, 0.4F).m_20712_(getEntityResource("player_drone").toString()));
    public static RegistryObject<EntityType<EntitySawBlade>> SAW_BLADE = getEntityTypes().register("saw_blade", () -> EntityType.Builder.<EntitySawBlade>m_20704_(EntitySawBlade::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_(getEntityResource("saw_blade").toString()));
    /**
     * These Forge builder options send velocity updates to clients, track the beam within 3 chunks
     * and update it every tick.
     */
    public static RegistryObject<EntityType<EntityLaserBeam>> LASER_BEAM = getEntityTypes().register("laser_beam", () -> EntityType.Builder.<EntityLaserBeam>m_20704_(EntityLaserBeam::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(3).setUpdateInterval(1).m_20699_(0.0625F, 0.0625F).m_20712_(getEntityResource("laser_beam").toString()));

    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Only the drone gets natural spawn rules. It is placed on the ground on the heightmap
        // that ignores leaves, and each spot is checked by EntityDrone::canSpawnHere.
        event.register(DRONE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EntityDrone::canSpawnHere, null);
    }

    @SubscribeEvent
    public static void initializeAttributes(EntityAttributeCreationEvent event) {
        // Only the two drone types get attribute sets here; the saw blade and the laser beam get
        // none.
        event.put(DRONE.get(), EntityDrone.createAttributes().m_22265_());
        event.put(PLAYER_DRONE.get(), EntityPlayerDrone.createAttributes().m_22265_());
    }

    private static ResourceLocation getEntityResource(String resource) {
        return new ResourceLocation(Reference.MOD_ID, resource);
    }

    public static DeferredRegister<EntityType<?>> getEntityTypes() {
        return ENTITY_TYPES;
    }
}
