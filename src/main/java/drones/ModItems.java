/*
 * Registers three items and a creative tab that lists them, each on a deferred register that
 * Drones attaches to the mod bus. Everything is built inside suppliers, so cross-references are
 * read only when registration runs.
 */
package drones;

import drones.items.ItemDroneConstructor;
import drones.items.ItemDroneDisruptor;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = Reference.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModItems {
    /**
     * Both registers must stay above the RegistryObject fields, which use them while the class
     * initialises.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Reference.MOD_ID);
    private static final DeferredRegister<CreativeModeTab> TAB = DeferredRegister.create(Registries.f_279569_, Reference.MOD_ID);


    /**
     * The inner supplier keeps ModEntities.DRONE.get() out of item construction, so the egg looks
     * up its entity type only when it needs it.
     */
    public static final RegistryObject<Item> DRONE_SPAWN_EGG = getItems().register("drone_spawn_egg", () -> new ForgeSpawnEggItem(() -> ModEntities.DRONE.get(), -256, -48326583, new Item.Properties()));
    public static final RegistryObject<Item> DRONE_DISRUPTOR = getItems().register("drone_disruptor", () -> new ItemDroneDisruptor(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DRONE_CONSTRUCTOR = getItems().register("drone_constructor", () -> new ItemDroneConstructor(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<CreativeModeTab> DRONES_TAB = TAB.register("drones", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.drones"))
            .m_257737_(DRONE_DISRUPTOR.get()::m_7968_)
            .m_257501_((params, tab) -> {
                // Items are added in this order: spawn egg, disruptor, constructor.
                tab.m_246326_(DRONE_SPAWN_EGG.get());
                tab.m_246326_(DRONE_DISRUPTOR.get());
                tab.m_246326_(DRONE_CONSTRUCTOR.get());
            })
            .m_257652_());

    public static DeferredRegister<Item> getItems() {
        return ITEMS;
    }

    public static DeferredRegister<CreativeModeTab> getTab() {
        return TAB;
    }


}
