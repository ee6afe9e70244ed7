/*
 * Defines and animates a block model of a four-armed drone, drawn only on the client.
 * createBodyLayer lays out every box under a single group named "root": a central body, four
 * diagonal beams, a motor with a shaft, a hub and two blades at each corner, and landing skids.
 * The constructor then pulls each of those parts back out, by the same names, into fields. m_6839_
 * blends the entity's animationTicks with prevAnimationTicks into one angle and applies it to
 * every rotor piece. m_7695_ draws the whole tree from the part that m_142109_ returns, so the
 * model only reads animation state and never stores it.
 */
package drones.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import drones.entities.EntityDrone;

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
 * The type bound to EntityDrone is what lets m_6839_ read the entity's animationTicks and
 * prevAnimationTicks fields directly, with no cast.
 */
@OnlyIn(Dist.CLIENT)
public class ModelDrone<T extends EntityDrone> extends HierarchicalModel<T> {

	/**
	 * Field names follow one pattern: a piece name plus a two-letter corner of f or b with l or r,
	 * so propfl1 is the first blade at the front-left corner. root holds the part passed to the
	 * constructor, which is the parent of the child group that createBodyLayer also names "root".
	 */
	public ModelPart root, propbl1, propbl2, proptopbl, propshaftbl, motorbl, beambl, propfl1, propfl2, proptopfl, propshaftfl, motorfl, beamfl, propbr1, propbr2, proptopbr, propshaftbr, motorbr, beambr, propfr1, propfr2, proptopfr, propshaftfr, motorfr, beamfr, midtop, main, skil, skifl, skibl, skir, skifr, skibr;

	/**
	 * Every lookup goes through the child "root" and then the part name, which mirrors the
	 * two-level tree built in createBodyLayer. A name spelled differently in the two places leaves
	 * the fields and the layer definition out of step.
	 */
	public ModelDrone(ModelPart root) {
			super(RenderType::m_110446_);
			this.root = root;
			this.propbl1 = root.m_171324_("root").m_171324_("propbl1");
			this.propbl2 = root.m_171324_("root").m_171324_("propbl2");
			this.proptopbl = root.m_171324_("root").m_171324_("proptopbl");
			this.propshaftbl = root.m_171324_("root").m_171324_("propshaftbl");
			this.motorbl = root.m_171324_("root").m_171324_("motorbl");
			this.beambl = root.m_171324_("root").m_171324_("beambl");
			this.propfl1 = root.m_171324_("root").m_171324_("propfl1");
			this.propfl2 = root.m_171324_("root").m_171324_("propfl2");
			this.proptopfl = root.m_171324_("root").m_171324_("proptopfl");
			this.propshaftfl = root.m_171324_("root").m_171324_("propshaftfl");
			this.motorfl = root.m_171324_("root").m_171324_("motorfl");
			this.beamfl = root.m_171324_("root").m_171324_("beamfl");
			this.propbr1 = root.m_171324_("root").m_171324_("propbr1");
			this.propbr2 = root.m_171324_("root").m_171324_("propbr2");
			this.proptopbr = root.m_171324_("root").m_171324_("proptopbr");
			this.propshaftbr = root.m_171324_("root").m_171324_("propshaftbr");
			this.motorbr = root.m_171324_("root").m_171324_("motorbr");
			this.beambr = root.m_171324_("root").m_171324_("beambr");
			this.propfr1 = root.m_171324_("root").m_171324_("propfr1");
			this.propfr2 = root.m_171324_("root").m_171324_("propfr2");
			this.proptopfr = root.m_171324_("root").m_171324_("proptopfr");
			this.propshaftfr = root.m_171324_("root").m_171324_("propshaftfr");
			this.motorfr = root.m_171324_("root").m_171324_("motorfr");
			this.beamfr = root.m_171324_("root").m_171324_("beamfr");
			this.midtop = root.m_171324_("root").m_171324_("midtop");
			this.main = root.m_171324_("root").m_171324_("main");
			this.skil = root.m_171324_("root").m_171324_("skil");
			this.skifl = root.m_171324_("root").m_171324_("skifl");
			this.skibl = root.m_171324_("root").m_171324_("skibl");
			this.skir = root.m_171324_("root").m_171324_("skir");
			this.skifr = root.m_171324_("root").m_171324_("skifr");
			this.skibr = root.m_171324_("root").m_171324_("skibr");
	}

	/**
	 * Every part is added directly to the "root" group as a sibling, with none nested under
	 * another. A corner's blades, hub and shaft are therefore independent parts that only look
	 * attached, because they share the same position values.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// The group itself has no boxes and sits at (0, 0, 0), so the positions of its children
		// are effectively in the model's own frame.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The four beams use the same box and the same origin (0, 13, 0) and differ only in the
		// fifth pose value. The values 0.7854, -0.7854, 2.3562 and -2.3562 are ±π/4 and ±3π/4, a
		// quarter turn apart, which points one beam toward each corner. The shared -0.2618, which
		// is π/12, tilts all four by the same amount.
		root.m_171599_("beamfl", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0F, 13F, 0F, -0.2618F, 0.7854F, 0F));
		// All four motors share one box and one -π/4 value and differ only in position. Corners
		// sit at ±6.5 on the first and third values: fl is (-6.5, -6.5), fr is (6.5, -6.5), bl is
		// (-6.5, 6.5) and br is (6.5, 6.5), always at height 7.
		root.m_171599_("motorbr", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, 6.5F, 0F, -0.7854F, 0F));
		root.m_171599_("motorfr", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, -6.5F, 0F, -0.7854F, 0F));
		root.m_171599_("beambr", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0F, 13F, 0F, -0.2618F, -2.3562F, 0F));
		root.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-3.5F, 1.5F, -3.5F, 7.0F, 7.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13F, 0.0F));
		// Each corner has two blades that mirror each other. Blade 1 starts at 0 and runs +5 with
		// 0.1745 on the fourth value, while blade 2 starts at -5 with -0.1745. The result is one
		// 10-wide rotor whose halves tilt in opposite directions.
		root.m_171599_("propbr1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, 6.5F, 0.1745F, 0F, 0F));
		root.m_171599_("beamfr", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0F, 13F, 0F, -0.2618F, -0.7854F, 0F));
		root.m_171599_("propbr2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, 6.5F, -0.1745F, 0F, 0F));
		root.m_171599_("beambl", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0F, 13F, 0F, -0.2618F, 2.3562F, 0F));
		// The long skids sit at -7 and 7 on the first value and 24 on the second, under the body,
		// each 16 long on the third axis.
		root.m_171599_("skil", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -8.0F, 2.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 24.0F, 0.0F));
		// The four struts sit at ±3, 19.5, ±2. The left pair takes 0.7854 and the right pair
		// -0.7854 on the last value, so each pair leans the opposite way.
		root.m_171599_("skifl", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 19.5F, -2.0F, 0.0F, 0.0F, 0.7854F));
		root.m_171599_("propshaftbr", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, 6.5F));
		root.m_171599_("skifr", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 19.5F, -2.0F, 0.0F, 0.0F, -0.7854F));
		root.m_171599_("propshaftbl", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, 6.5F));
		root.m_171599_("proptopbr", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, 6.5F));
		root.m_171599_("skibl", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 19.5F, 2.0F, 0.0F, 0.0F, 0.7854F));
		root.m_171599_("propshaftfr", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, -6.5F));
		root.m_171599_("propshaftfl", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, -6.5F));
		root.m_171599_("proptopfr", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, -6.5F));
		root.m_171599_("proptopbl", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, 6.5F));
		root.m_171599_("proptopfl", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, -6.5F));
		root.m_171599_("skibr", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 19.5F, 2.0F, 0.0F, 0.0F, -0.7854F));
		root.m_171599_("propfr2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, -6.5F, -0.1745F, 0F, 0F));
		root.m_171599_("propfr1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7F, -6.5F, 0.1745F, 0F, 0F));
		root.m_171599_("skir", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -8.0F, 2.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, 24.0F, 0.0F));
		root.m_171599_("propbl1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, 6.5F, 0.1745F, 0F, 0F));
		root.m_171599_("propbl2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, 6.5F, -0.1745F, 0F, 0F));
		root.m_171599_("motorbl", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, 6.5F, 0F, -0.7854F, 0F));
		root.m_171599_("propfl2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, -6.5F, -0.1745F, 0F, 0F));
		root.m_171599_("midtop", CubeListBuilder.m_171558_().m_171514_(37, 10).m_171488_(-2.5F, -1.5F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13F, 0.0F));
		root.m_171599_("propfl1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, -6.5F, 0.1745F, 0F, 0F));
		root.m_171599_("motorfl", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7F, -6.5F, 0F, -0.7854F, 0F));
		// The 64 by 32 passed here is the size that the paired offsets given to m_171514_ above,
		// such as (37, 0) and (0, 18), must fit within.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAngle, float partialRenderTicks) {
		// Linear blend of the previous and current tick counters by partialRenderTicks. For
		// example, prev 90, current 100 and a partial of 0.5 give 95.
		float animationTicks = entity.prevAnimationTicks + (entity.animationTicks - entity.prevAnimationTicks) * partialRenderTicks;
		// The counter is treated as degrees and converted to radians, so 95 becomes about 1.658.
		// Because the rotor pieces are siblings rather than children of one rotor part, each of
		// the sixteen must get the same angle, or the blades, hub and shaft at a corner would
		// drift apart visually. Motors, beams, the body and the skids are left unchanged.
		propbl1.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propbl2.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		proptopbl.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propshaftbl.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propfl1.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propfl2.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		proptopfl.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propshaftfl.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propbr1.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propbr2.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		proptopbr.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propshaftbr.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propfr1.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propfr2.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		proptopfr.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
		propshaftfr.f_104204_ = animationTicks * (float)Math.PI / 180.0F;
	}

	/**
	 * The colour, light and overlay values are forwarded unchanged to the root part, so every part
	 * is drawn with the same tint and lighting in a single call.
	 */
	public void m_7695_(PoseStack matrixStackIn, VertexConsumer bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		m_142109_().m_104306_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

	/**
	 * Returns the part given to the constructor, the same one m_7695_ draws from, so every child
	 * named in createBodyLayer is reached through it.
	 */
	public ModelPart m_142109_() {
		return root;
	}
}
