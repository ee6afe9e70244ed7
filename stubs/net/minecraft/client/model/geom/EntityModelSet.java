// Stand-in for Minecraft's EntityModelSet: bakes the layers the mod registered.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

    public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
        this.layers = layers;
    }

    public ModelPart m_171103_(ModelLayerLocation layer) {
        // This stub calls the supplier on every bake, while Minecraft builds each layer definition
        // once, on resource reload, and bakes from that.
        Supplier<LayerDefinition> definition = layers.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().m_171564_();
    }
}
