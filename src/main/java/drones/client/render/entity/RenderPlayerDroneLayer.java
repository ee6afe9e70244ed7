/*
 * Draws the drone owner's head item above a player drone through the item renderer, but only when
 * m_269323_ returns a non-null value. The pose is lifted, scaled by 1.75 and flipped on two axes.
 * The item is then drawn in the GROUND display context, and a single m_85836_ and m_85849_ pair
 * undoes these changes before returning.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import drones.client.model.ModelPlayerDrone;
import drones.entities.EntityPlayerDrone;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderPlayerDroneLayer extends RenderLayer<EntityPlayerDrone, ModelPlayerDrone<EntityPlayerDrone>> {

    public RenderPlayerDroneLayer(RenderLayerParent<EntityPlayerDrone, ModelPlayerDrone<EntityPlayerDrone>> entity, EntityModelSet modelSet) {
        super(entity);
    }

    @Override
    public void m_6494_(PoseStack poseStackIn, MultiBufferSource bufferIn, int packedLightIn, EntityPlayerDrone entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_269323_() != null) {
            poseStackIn.m_85836_();
            Minecraft.m_91087_().m_91097_().m_174784_(TextureAtlas.f_118259_);
            // Lift of 1.2325 is applied before the scale, so it is not multiplied by the 1.75
            // factor.
            poseStackIn.m_252880_(0.0F, 1.2325F, 0.0F);
            // Negative factors on the second and third axes mirror the item on both; two such
            // mirrors together equal a 180 turn about the first axis.
            poseStackIn.m_85841_(1.75F, -1.75F, -1.75F);
            // The baked model passed last is looked up for the same getOwnerHead() stack, with
            // null level and entity and seed 0.
            Minecraft.m_91087_().m_91291_().m_115143_(entity.getOwnerHead(), ItemDisplayContext.GROUND, false, poseStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_, Minecraft.m_91087_().m_91291_().m_174264_(entity.getOwnerHead(), null, null, 0));
            poseStackIn.m_85849_();
        }
    }
}
