/*
 * Renders the drone mob with a ModelDrone baked from the ModRendering.DRONE layer and one fixed
 * texture, passes 0.5 as the MobRenderer shadow radius, and adds a RenderDroneLayer that draws the
 * saw blade when the drone carries one.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import drones.ModRendering;
import drones.client.model.ModelDrone;
import drones.entities.EntityDrone;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderDrone extends MobRenderer<EntityDrone, ModelDrone<EntityDrone>> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("drones:textures/entity/drone_texture.png");

    public RenderDrone(EntityRendererProvider.Context context) {
        super(context, new ModelDrone<>(context.m_174023_(ModRendering.DRONE)), 0.5F);
        // The layer gets the context's model set so it can bake its own saw blade model rather
        // than share one with this renderer.
        m_115326_(new RenderDroneLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(EntityDrone entity, PoseStack matrix, float partialTickTime) {
        // The same 0.5 factor applies on all three axes, so the drone model is drawn at half its
        // modelled size.
        float size = 0.5F;
        matrix.m_85841_(size, size, size);
    }

    @Override
    public ResourceLocation m_5478_(EntityDrone entity) {
        // The same constant is returned for every drone, so all drones share one texture.
        return TEXTURE;
    }
}
