package drones.client.model;

import drones.entities.EntitySawBlade;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only model of a saw blade: a flat disc with teeth. The renderers spin it about its y axis.
 */
@OnlyIn(Dist.CLIENT)
public class ModelSawBlade<T extends EntitySawBlade> extends HierarchicalModel<T> {
	public ModelPart root;

	public ModelSawBlade(ModelPart root) {
		super(RenderType::m_110446_);
		this.root = root;
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The disc lies flat in x and z. A second square turned 45 degrees makes it an octagon, and
		// each square carries four teeth reaching past its edges.
		CubeListBuilder disc = CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -0.5F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F));
		CubeListBuilder teeth = CubeListBuilder.m_171558_().m_171514_(0, 9)
				.m_171488_(-1.0F, -0.5F, -6.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171488_(-1.0F, -0.5F, 4.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171488_(-6.0F, -0.5F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171488_(4.0F, -0.5F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F));
		root.m_171599_("disc", disc, PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		root.m_171599_("teeth", teeth, PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		root.m_171599_("disc_turned", disc, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		root.m_171599_("teeth_turned", teeth, PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		// The disc takes 32 x 9 texels from (0, 0) and a tooth 8 x 3 from (0, 9).
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * HierarchicalModel's renderToBuffer draws the whole tree from this part.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
