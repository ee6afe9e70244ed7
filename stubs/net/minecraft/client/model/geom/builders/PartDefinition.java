// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeListBuilder.Box> boxes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeListBuilder.Box> boxes, PartPose pose) {
        this.boxes = boxes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes.boxes, pose);
        children.put(name, child);
        return child;
    }

    ModelPart bake(int textureWidth, int textureHeight) {
        Map<String, ModelPart> bakedChildren = new LinkedHashMap<>();
        children.forEach((name, child) -> bakedChildren.put(name, child.bake(textureWidth, textureHeight)));
        // Keeps one texture origin per cube, as a fraction of the texture size, where Minecraft's
        // cube computes UVs for each face.
        ModelPart part = new ModelPart(boxes.stream().map(b -> new ModelPart.Cube((float) b.u() / textureWidth, (float) b.v() / textureHeight,
                b.x() - b.grow(), b.y() - b.grow(), b.z() - b.grow(), b.x() + b.width() + b.grow(), b.y() + b.height() + b.grow(), b.z() + b.depth() + b.grow())).toList(), bakedChildren);
        part.loadPose(pose);
        return part;
    }
}
