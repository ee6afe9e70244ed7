/*
 * Adds a spinning saw blade to a drone's render, but only when the drone's getSaw() is true. The
 * layer bakes its own ModelSawBlade from the ModRendering.SAW_BLADE layer and offsets it from the
 * drone origin. It turns the blade a fixed 90 about one axis, then spins it about another by an
 * angle that grows with the drone's interpolated animation ticks. Both m_85836_ calls are closed
 * by m_85849_ before the method returns, keeping the pose stack balanced for later layers.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import drones.ModRendering;
import drones.client.model.ModelDrone;
import drones.client.model.ModelSawBlade;
import drones.entities.EntityDrone;
import drones.entities.EntitySawBlade;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderDroneLayer extends RenderLayer<EntityDrone, ModelDrone<EntityDrone>> {

    private static final ResourceLocation BLADE_TEXTURE = new ResourceLocation("drones:textures/entity/saw_blade.png");
    /**
     * Built once in the constructor and reused on every frame the layer draws.
     */
    private final ModelSawBlade<EntitySawBlade> saw_blade;

    public RenderDroneLayer(RenderLayerParent<EntityDrone, ModelDrone<EntityDrone>> entity, EntityModelSet modelSet) {
        super(entity);
        saw_blade = new ModelSawBlade<>(modelSet.m_171103_(ModRendering.SAW_BLADE));
    }

    @Override
    public void m_6494_(PoseStack poseStackIn, MultiBufferSource bufferIn, int packedLightIn, EntityDrone entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        if(entity.getSaw()){
            poseStackIn.m_85836_();
            float size = 1.0F;
            poseStackIn.m_85841_(size, size, size);
            // Offset of one unit on the first two axes moves the blade away from the drone model's
            // origin.
            poseStackIn.m_252880_(1.0F, 1.0F, 0.0F);
            poseStackIn.m_85836_();
            // Blends from the previous tick to the current one. For example, prev 10, current 14
            // and partial 0.5 give 10 + 4 * 0.5 = 12.
            float ticks = entity.prevAnimationTicks + (entity.animationTicks - entity.prevAnimationTicks) * partialTicks;
            poseStackIn.m_85841_(1.0F, 1.0F, 1.0F);
            poseStackIn.m_252781_(Axis.f_252403_.m_252977_(90.0F));
            // Spin angle is a quarter of the blended tick value; with the example above, 12 ticks
            // give an angle of 3.
            poseStackIn.m_252781_(Axis.f_252436_.m_252977_(ticks * 0.25F));
            // The blade uses its own buffer for BLADE_TEXTURE, not the drone texture, and all four
            // color factors are 1.0.
            this.saw_blade.m_7695_(poseStackIn, bufferIn.m_6299_(RenderType.m_110446_(BLADE_TEXTURE)), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            poseStackIn.m_85849_();
            poseStackIn.m_85849_();
        }
    }
}
