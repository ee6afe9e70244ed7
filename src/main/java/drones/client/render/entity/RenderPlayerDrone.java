/*
 * Renders the player drone mob at half scale with one fixed texture. It adds
 * RenderPlayerDroneLayer to draw the owner's head item. When the entity's m_21825_ check holds, it
 * shifts the model vertically by an offset computed from the entity's tick count, so the drone
 * bobs in place.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import drones.ModRendering;
import drones.client.model.ModelPlayerDrone;
import drones.entities.EntityPlayerDrone;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderPlayerDrone extends MobRenderer<EntityPlayerDrone, ModelPlayerDrone<EntityPlayerDrone>> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("drones:textures/entity/player_drone_texture.png");

    public RenderPlayerDrone(EntityRendererProvider.Context context) {
        super(context, new ModelPlayerDrone<>(context.m_174023_(ModRendering.PLAYER_DRONE)), 0.5F);
        m_115326_(new RenderPlayerDroneLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(EntityPlayerDrone entity, PoseStack matrix, float partialTickTime) {
        float size = 0.5F;
        matrix.m_85841_(size, size, size);
        if (entity.m_21825_()) {
            // Computes Mth.m_14031_ of (tick count + partial tick) * 0.25, scaled by 0.0625;
            // adding the partial tick keeps the motion smooth between whole ticks.
            float bob = Mth.m_14031_((entity.f_19797_ + partialTickTime) * 0.25F) * 0.0625F;
            // The offset is subtracted after the half scale, so it is halved again in the unscaled
            // frame; a bob of 0.0625 moves 0.03125.
            matrix.m_252880_(0.0F, 0.0F - bob, 0.0F);
        }
    }

    @Override
    public ResourceLocation m_5478_(EntityPlayerDrone entity) {
        return TEXTURE;
    }
}
