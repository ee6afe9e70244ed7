/*
 * Draws a laser beam entity with a ModelLaserBeam baked from the ModRendering.LASER_BEAM layer,
 * turned by the entity's two rotation angles. The render type is built from the same TEXTURE that
 * m_5478_ returns, so one constant controls the beam's look. A single m_85836_ and m_85849_ pair
 * scopes the two rotations to this draw.
 */
package drones.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import drones.ModRendering;
import drones.client.model.ModelLaserBeam;
import drones.entities.EntityLaserBeam;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderLaserBeam extends EntityRenderer<EntityLaserBeam>
{
    private static final ResourceLocation TEXTURE = new ResourceLocation("drones:textures/entity/laser_beam.png");
    private final ModelLaserBeam<EntityLaserBeam> laser_beam;

    public RenderLaserBeam(EntityRendererProvider.Context context) {
        super(context);
        this.laser_beam = new ModelLaserBeam<>(context.m_174023_(ModRendering.LASER_BEAM));
    }

    @Override
    public void m_7392_(EntityLaserBeam entity, float entityYaw, float partialTicks, PoseStack poseStackIn, MultiBufferSource bufferIn, int packedLight)
    {
        // The buffer is fetched before the pose changes; only the pose, not the buffer, is
        // affected by the rotations below.
        VertexConsumer ivertexbuilder = bufferIn.m_6299_(RenderType.m_110488_(TEXTURE));
        poseStackIn.m_85836_();
        // Order matters: the m_146908_ angle turns the pose first, and the m_146909_ angle is then
        // applied about a second axis inside the frame the first turn already made.
        poseStackIn.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_()));
        poseStackIn.m_252781_(Axis.f_252495_.m_252977_(entity.m_146909_()));
        // All four color factors are 1.0, so the texture is drawn without tinting.
        this.laser_beam.m_7695_(poseStackIn, ivertexbuilder, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStackIn.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(EntityLaserBeam entity) {
        return TEXTURE;
    }
}
