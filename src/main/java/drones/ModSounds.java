/*
 * Registers nine sound events on a deferred register. This class has no event subscriber and
 * relies on Drones attaching getSounds() to the mod bus. Each entry's registry id and sound
 * location share one path, and each event is built inside a supplier, so it exists only once
 * registration runs.
 */
package drones;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * This must come before the fields below, which call getSounds() while the class initialises.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, Reference.MOD_ID);


    public static final RegistryObject<SoundEvent> DRONE_SOUND = getSounds().register("drone_sound", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "drone_sound")));
    public static final RegistryObject<SoundEvent> DRONE_HURT = getSounds().register("drone_hurt", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "drone_hurt")));
    public static final RegistryObject<SoundEvent> BROKEN = getSounds().register("broken", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "broken")));
    public static final RegistryObject<SoundEvent> SAW_BLADE = getSounds().register("saw_blade", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "saw_blade")));
    /**
     * Some field names differ from their ids: DISRUPTOR_SOUND registers as drones:disruptor,
     * LASER_SOUND as drones:laser and CONSTRUCTOR_SOUND as drones:constructor.
     */
    public static final RegistryObject<SoundEvent> DISRUPTOR_SOUND = getSounds().register("disruptor", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "disruptor")));
    public static final RegistryObject<SoundEvent> LASER_SOUND = getSounds().register("laser", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "laser")));
    public static final RegistryObject<SoundEvent> CONSTRUCTOR_SOUND = getSounds().register("constructor", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "constructor")));
    public static final RegistryObject<SoundEvent> PLAYER_DRONE_STAY = getSounds().register("player_drone_stay", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "player_drone_stay")));
    public static final RegistryObject<SoundEvent> PLAYER_DRONE_ACTIVE = getSounds().register("player_drone_active", () -> SoundEvent.m_262824_(new ResourceLocation(Reference.MOD_ID, "player_drone_active")));

    public static DeferredRegister<SoundEvent> getSounds() {
        return SOUNDS;
    }

}
