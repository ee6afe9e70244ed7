// Stand-in for Minecraft's ItemRenderer: draws a stack as one vertex at the current pose's origin.
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
        // Draws even an empty stack, which Minecraft's skips.
        Vector4f p = poseStack.m_85850_().m_252922_().transform(new Vector4f(0.0F, 0.0F, 0.0F, 1.0F));
        buffers.m_6299_(RenderType.m_110446_(TextureAtlas.f_118259_)).m_5954_(p.x, p.y, p.z, 1.0F, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, overlay, light, 0.0F, 0.0F, 0.0F);
    }

    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        // A new empty model whatever the stack.
        return new BakedModel() { };
    }
}
