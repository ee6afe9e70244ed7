// Stand-in for Minecraft's DefaultAttributes: the suppliers given through EntityAttributeCreationEvent.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        // A type with no registered supplier gets one built from an empty Builder here, where
        // Minecraft returns null.
        return SUPPLIERS.getOrDefault(type, new AttributeSupplier.Builder().m_22265_());
    }
}
