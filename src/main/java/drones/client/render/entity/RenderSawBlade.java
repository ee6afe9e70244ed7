/*
 * Renders a standalone saw blade entity with a ModelSawBlade baked from ModRendering.SAW_BLADE.
 * The pose is halved, raised and turned by the entity's m_146908_ angle plus 90. It is then tipped
 * a fixed 90 about a second axis and shifted, then spun by the interpolated animation ticks using
 * the same quarter-per-tick rule as RenderDroneLayer. Three nested m_85836_ calls are closed by
 * three m_85849_ calls in reverse order before returning.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import drones.ModRendering;
import drones.client.model.ModelSawBlade;
import drones.entities.EntitySawBlade;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderSawBlade extends EntityRenderer<EntitySawBlade> {

    private static final ResourceLocation BLADE_TEXTURE = new ResourceLocation("drones:textures/entity/saw_blade.png");
    private final ModelSawBlade<EntitySawBlade> saw_blade;

    public RenderSawBlade(EntityRendererProvider.Context context) {
        super(context);
        this.saw_blade = new ModelSawBlade<>(context.m_174023_(ModRendering.SAW_BLADE));
    }

    @Override
    public void m_7392_(EntitySawBlade entity, float entityYaw, float partialTicks, PoseStack poseStackIn, MultiBufferSource bufferIn, int packedLight) {
        // The render type is built from BLADE_TEXTURE, which m_5478_ also returns, so both stay in
        // step.
        VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110446_(BLADE_TEXTURE));
        poseStackIn.m_85836_();
        float size = 0.5F;
        poseStackIn.m_85841_(size, size, size);
        // The lift comes after the half scale, so 0.5 here is 0.25 in the unscaled frame.
        poseStackIn.m_252880_(0.0F, 0.5F, 0.0F);
        // Adds 90 to the entity angle; for example, an angle of 30 rotates the pose by 120.
        poseStackIn.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() + 90.0F));
        poseStackIn.m_85836_();
        poseStackIn.m_252781_(Axis.f_252529_.m_252977_(90.0F));
        // The shift of -1 follows the fixed 90 turn, so it moves along the rotated axis rather
        // than the original one.
        poseStackIn.m_252880_(0.0F, -1.0F, 0.0F);
        poseStackIn.m_85836_();
        // Blends from the previous tick to the current one. For example, prev 10, current 14 and
        // partial 0.5 give 12.
        float ticks = entity.prevAnimationTicks + (entity.animationTicks - entity.prevAnimationTicks) * partialTicks;
        // Spin angle is ticks * 0.25; with the example above, 12 ticks give an angle of 3.
        poseStackIn.m_252781_(Axis.f_252436_.m_252977_(ticks * 0.25F));
        this.saw_blade.m_7695_(poseStackIn, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStackIn.m_85849_();
        poseStackIn.m_85849_();
        poseStackIn.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(EntitySawBlade entity) {
        return BLADE_TEXTURE;
    }
}
