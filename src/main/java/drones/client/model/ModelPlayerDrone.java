/*
 * Builds and animates a block-style drone model for a drone entity on the client. createBodyLayer
 * lays out 37 named parts under a single "root" part on a 64 by 32 texture, and the constructor
 * pulls each one back out into a field of the same name. m_6839_ blends the entity's animation
 * counter with the partial tick and turns the sixteen rotor parts. m_6973_ tilts the six laser
 * parts by the head pitch. m_7695_ draws the whole tree from the stored root.
 */
package drones.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import drones.entities.EntityPlayerDrone;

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
 * Generic over the drone entity type so the animation methods can read prevAnimationTicks and
 * animationTicks straight from T.
 */
@OnlyIn(Dist.CLIENT)
public class ModelPlayerDrone<T extends EntityPlayerDrone> extends HierarchicalModel<T> {
	/**
	 * Holds the mesh root passed to the constructor, not its child named "root"; m_142109_ returns
	 * it, so drawing starts one level above the 37 parts.
	 */
	public ModelPart root;
	public ModelPart propbl1;
	public ModelPart propbl2;
	public ModelPart proptopbl;
	public ModelPart propshaftbl;
	public ModelPart motorbl;
	public ModelPart beambl;
	public ModelPart propfl1;
	public ModelPart propfl2;
	public ModelPart proptopfl;
	public ModelPart propshaftfl;
	public ModelPart motorfl;
	public ModelPart beamfl;
	public ModelPart propbr1;
	public ModelPart propbr2;
	public ModelPart proptopbr;
	public ModelPart propshaftbr;
	public ModelPart motorbr;
	public ModelPart beambr;
	public ModelPart propfr1;
	public ModelPart propfr2;
	public ModelPart proptopfr;
	public ModelPart propshaftfr;
	public ModelPart motorfr;
	public ModelPart beamfr;
	public ModelPart midtop;
	public ModelPart skil;
	public ModelPart skifl;
	public ModelPart skibl;
	public ModelPart skir;
	public ModelPart skifr;
	public ModelPart skibr;
	public ModelPart leftlaserback;
	public ModelPart leftlasermid;
	public ModelPart leftlaserfront;
	public ModelPart rightlaserback;
	public ModelPart rightlasermid;
	public ModelPart rightlaserfront;

	/**
	 * Every lookup goes through the child named "root" first, matching the nesting built in
	 * createBodyLayer. Each string here must equal a name given there, so renaming a part in one
	 * place needs the same change in the other.
	 */
	public ModelPlayerDrone(ModelPart root) {
		// The parent receives RenderType::m_110446_ as the function it uses to pick the render
		// type for this model.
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
		this.skil = root.m_171324_("root").m_171324_("skil");
		this.skifl = root.m_171324_("root").m_171324_("skifl");
		this.skibl = root.m_171324_("root").m_171324_("skibl");
		this.skir = root.m_171324_("root").m_171324_("skir");
		this.skifr = root.m_171324_("root").m_171324_("skifr");
		this.skibr = root.m_171324_("root").m_171324_("skibr");
		this.leftlaserback = root.m_171324_("root").m_171324_("leftlaserback");
		this.leftlasermid = root.m_171324_("root").m_171324_("leftlasermid");
		this.leftlaserfront = root.m_171324_("root").m_171324_("leftlaserfront");
		this.rightlaserback = root.m_171324_("root").m_171324_("rightlaserback");
		this.rightlasermid = root.m_171324_("root").m_171324_("rightlasermid");
		this.rightlaserfront = root.m_171324_("root").m_171324_("rightlaserfront");
	}

	/**
	 * Parts are added by name, so the order of the calls below has no effect on the result. Only
	 * the values passed for each part matter.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// An empty cube list and a zero offset mean this part adds no geometry and moves nothing;
		// it only groups the 37 parts beneath it.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The right laser parts mirror the left ones across x = 0. This back box starts at 3.5
		// with size 4 and spans 3.5 to 7.5, while leftlaserback starts at -7.5 and spans -7.5 to
		// -3.5.
		root.m_171599_("rightlaserback", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(3.5F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		// All four beams share one cube, the pivot (0, 13, 0) and the same -0.2618 tilt, and
		// differ only in the fifth pose value. Those values are 0.7854, -0.7854, 2.3562 and
		// -2.3562, each 1.5708 from its neighbours, which points one beam toward each rotor
		// corner.
		root.m_171599_("beamfl", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 0.0F, -0.2618F, 0.7854F, 0.0F));

		// Each motor shares the pivot of its corner's rotor parts. Those corners are fl (-6.5,
		// -6.5), fr (6.5, -6.5), bl (-6.5, 6.5) and br (6.5, 6.5) in x and z, all at height 7.
		root.m_171599_("motorbr", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, 6.5F, 0.0F, -0.7854F, 0.0F));

		root.m_171599_("motorfr", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, -6.5F, 0.0F, -0.7854F, 0.0F));

		root.m_171599_("beambr", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 0.0F, -0.2618F, -2.3562F, 0.0F));

		root.m_171599_("leftlasermid", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(-6.5F, -1.0F, -6.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		// The two blades of a rotor are opposite halves. Blade 1 runs from 0 to 5 in x and is
		// tilted by +0.1745, while blade 2 runs from -5 to 0, sits on the other side in z and is
		// tilted by -0.1745.
		root.m_171599_("propbr1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0.0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, 6.5F, 0.1745F, 0.0F, 0.0F));

		root.m_171599_("beamfr", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 0.0F, -0.2618F, -0.7854F, 0.0F));

		root.m_171599_("propbr2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, 6.5F, -0.1745F, 0.0F, 0.0F));

		root.m_171599_("beambl", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-1.0F, -1.0F, -9.0F, 2.0F, 2.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 13.0F, 0.0F, -0.2618F, 2.3562F, 0.0F));

		// The two long skids sit at x -7 and 7 with height 24. Their 2 by 1 by 16 box needs a 36
		// by 17 texel area from offset (0, 0), following the usual 2*(depth+width) by depth+height
		// layout.
		root.m_171599_("skil", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -8.0F, 2.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-7.0F, 24.0F, 0.0F));

		// The four struts sit at x ±3 and z ±2. The sign of their last pose value flips with the x
		// side (0.7854 on the left, -0.7854 on the right), so the two sides lean as mirror images.
		root.m_171599_("skifl", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 19.5F, -2.0F, 0.0F, 0.0F, 0.7854F));

		// Shafts and tops have no rotation of their own and share the rotor pivot, so the spin
		// applied later turns them in place about that point.
		root.m_171599_("propshaftbr", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, 6.5F));

		root.m_171599_("skifr", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 19.5F, -2.0F, 0.0F, 0.0F, -0.7854F));

		root.m_171599_("propshaftbl", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, 6.5F));

		root.m_171599_("proptopbr", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, 6.5F));

		root.m_171599_("skibl", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 19.5F, 2.0F, 0.0F, 0.0F, 0.7854F));

		root.m_171599_("propshaftfr", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, -6.5F));

		root.m_171599_("propshaftfl", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.5F, 1.0F, -0.5F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, -6.5F));

		root.m_171599_("proptopfr", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(6.5F, 7.0F, -6.5F));

		root.m_171599_("proptopbl", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, 6.5F));

		root.m_171599_("leftlaserback", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-7.5F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		root.m_171599_("proptopfl", CubeListBuilder.m_171558_().m_171514_(28, 4).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-6.5F, 7.0F, -6.5F));

		root.m_171599_("skibr", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -0.5F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 19.5F, 2.0F, 0.0F, 0.0F, -0.7854F));

		// Front, mid and back laser parts all share the pivot (0, 18, 2). Giving them one angle in
		// m_6973_ therefore tilts each gun as a single rigid piece.
		root.m_171599_("leftlaserfront", CubeListBuilder.m_171558_().m_171514_(17, 18).m_171488_(-7.0F, -1.5F, -10.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		root.m_171599_("rightlaserfront", CubeListBuilder.m_171558_().m_171514_(17, 18).m_171488_(4.0F, -1.5F, -10.0F, 3.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		root.m_171599_("propfr2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, -6.5F, -0.1745F, 0.0F, 0.0F));

		root.m_171599_("propfr1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0.0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.5F, 7.0F, -6.5F, 0.1745F, 0.0F, 0.0F));

		root.m_171599_("skir", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-1.0F, -1.0F, -8.0F, 2.0F, 1.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(7.0F, 24.0F, 0.0F));

		root.m_171599_("propbl1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0.0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, 6.5F, 0.1745F, 0.0F, 0.0F));

		root.m_171599_("rightlasermid", CubeListBuilder.m_171558_().m_171514_(32, 19).m_171488_(4.5F, -1.0F, -6.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 18.0F, 2.0F));

		root.m_171599_("propbl2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, 6.5F, -0.1745F, 0.0F, 0.0F));

		root.m_171599_("motorbl", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, 6.5F, 0.0F, -0.7854F, 0.0F));

		root.m_171599_("propfl2", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(-5.0F, -0.5F, 0.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, -6.5F, -0.1745F, 0.0F, 0.0F));

		// midtop uses the same (0, 13, 0) pivot as the beams, so the arms radiate from its centre.
		root.m_171599_("midtop", CubeListBuilder.m_171558_().m_171514_(37, 10).m_171488_(-2.5F, -1.5F, -2.5F, 5.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 13.0F, 0.0F));

		root.m_171599_("propfl1", CubeListBuilder.m_171558_().m_171514_(22, 0).m_171488_(0.0F, -0.5F, -2.5F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, -6.5F, 0.1745F, 0.0F, 0.0F));

		root.m_171599_("motorfl", CubeListBuilder.m_171558_().m_171514_(23, 9).m_171488_(-1.5F, 2.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.5F, 7.0F, -6.5F, 0.0F, -0.7854F, 0.0F));
		// Every texture offset above must fit this 64 by 32 sheet. For example, the beams at (37,
		// 0) with a 2 by 2 by 7 box use 2*(2+7) = 18 texels across and end at column 55.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 180/π turns headPitch from degrees into radians, so a pitch of 30 gives
		// about 0.5236. The same value goes into the same field on all six laser parts.
		this.leftlaserback.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.leftlasermid.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.leftlaserfront.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.rightlaserback.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.rightlasermid.f_104203_ = headPitch / (180F / (float) Math.PI);
		this.rightlaserfront.f_104203_ = headPitch / (180F / (float) Math.PI);
	}

	/**
	 * Reads only the entity's two animation counters and the partial tick. Nothing here depends on
	 * the limb arguments.
	 */
	@Override
	public void m_6839_(T entity, float limbSwing, float limbSwingAngle, float partialRenderTicks) {
		// This blends from the previous value to the current one. With animationTicks 100, prev 90
		// and partial 0.5, the result is 95.
		float animationTicks = entity.prevAnimationTicks + (entity.animationTicks - entity.prevAnimationTicks) * partialRenderTicks;
		// Spin the propeller parts around their vertical axis
		this.propbl1.f_104204_ = animationTicks * (float) Math.PI / 180f;
		// Every rotor part gets the same angle, so all four rotors turn in phase and in the same
		// direction. One animation tick equals one degree, so 95 ticks gives about 1.658 radians.
		this.propbl2.f_104204_ = animationTicks * (float) Math.PI / 180f;
		// The top and shaft get the blades' angle so the whole rotor stack keeps one orientation.
		this.proptopbl.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propshaftbl.f_104204_ = animationTicks * (float) Math.PI / 180f;

		// The front-left group repeats the back-left assignments with the same angle.
		this.propfl1.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propfl2.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.proptopfl.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propshaftfl.f_104204_ = animationTicks * (float) Math.PI / 180f;

		this.propbr1.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propbr2.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.proptopbr.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propshaftbr.f_104204_ = animationTicks * (float) Math.PI / 180f;

		// The angle is never reduced modulo 2π. A counter of 720 gives about 12.566 radians, two
		// full turns, which draws the same as 0, so large counters still render correctly until
		// float precision wears down.
		this.propfr1.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propfr2.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.proptopfr.f_104204_ = animationTicks * (float) Math.PI / 180f;
		this.propshaftfr.f_104204_ = animationTicks * (float) Math.PI / 180f;
	}

	/**
	 * Light, overlay and colour values pass through unchanged to the root part. Drawing from there
	 * includes every part nested under "root".
	 */
	@Override
	public void m_7695_(PoseStack matrixStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		m_142109_().m_104306_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns the constructor's root, the same object m_7695_ draws from, so the parts posed by
	 * the animation methods are the ones rendered.
	 */
	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
