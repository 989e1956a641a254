/*
 * Defines a spear-shaped entity model: createBodyLayer builds a mesh of boxes in two root parts,
 * the constructor looks those parts up by name in the baked root, and rendering draws both parts
 * with the caller's pose, light, overlay and colour. The shaft and head boxes sit in one part,
 * with 17 smaller angled boxes hung beneath it as children; the other part holds no boxes. No
 * animation is applied, so every box stays where the layer definition put it.
 */
package net.fendator.legendarymod.entity.custom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EnderSpearModel<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this layer by namespace "modid", path "enderspearmodel" and layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("modid", "enderspearmodel"), "main");
	private final ModelPart bone;
	private final ModelPart bb_main;

	/**
	 * The root must come from baking createBodyLayer, since both child names looked up here must
	 * match the names used there, "bone" and "bb_main".
	 */
	public EnderSpearModel(ModelPart root) {
		this.bone = root.m_171324_("bone");
		this.bb_main = root.m_171324_("bb_main");
	}

	/**
	 * Each box is given as its minimum corner, then its width, height and depth in model pixels,
	 * and the texture offset set just before it picks where on the texture its faces are read
	 * from.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// This part has an empty cube list and no children, so it draws nothing; its offset
		// affects nothing visible.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.35F, 8.175F, -1.0F));

		// The shaft box spans y -14.5 to 6.5 (height 21), and this part's y offset of 24 moves it
		// to 9.5 through 30.5; the highest tip box starts at -26.7925, so after the offset the
		// spear reaches up to about -2.8. The shaft reads the texture from (0, 0), while these
		// head boxes use (13, 0).
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.6F, -14.5F, -3.5625F, 1.2F, 21.0F, 1.125F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-1.8375F, -19.315F, -3.615F, 0.75F, 2.4F, 1.23F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(1.0875F, -19.315F, -3.615F, 0.75F, 2.4F, 1.23F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.8025F, -18.76F, -3.4718F, 1.59F, 1.275F, 0.9435F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-1.095F, -25.735F, -3.315F, 1.0875F, 5.625F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-1.095F, -20.11F, -3.315F, 0.3375F, 0.75F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.3825F, -26.296F, -3.315F, 0.375F, 0.561F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.6075F, -25.996F, -3.315F, 0.225F, 0.261F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(0.345F, -23.221F, -3.315F, 0.225F, 0.261F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.03F, -23.521F, -3.315F, 0.375F, 0.561F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.03F, -22.96F, -3.315F, 1.0875F, 2.85F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(0.72F, -20.11F, -3.315F, 0.3375F, 0.45F, 0.63F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-1.545F, -25.9975F, -3.165F, 0.45F, 6.4125F, 0.33F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.3825F, -26.7925F, -3.165F, 0.375F, 0.495F, 0.33F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(-0.03F, -24.055F, -3.165F, 0.375F, 0.57F, 0.33F, new CubeDeformation(0.0F))
				.m_171514_(13, 0).m_171488_(1.0575F, -23.26F, -3.165F, 0.45F, 3.6375F, 0.33F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each cube_r child is posed at its pivot and turned 0.7854 radians, about 45 degrees,
		// around the z axis. Paired pieces mirror each other: cube_r1 sits at x -1.275 with box x
		// 2.52 turned negatively, and cube_r2 sits at x 1.2375 with box x -3.045 and width 0.525,
		// ending at -2.52, turned positively.
		bb_main.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(2.52F, -0.7605F, 1.3425F, 0.525F, 1.65F, 0.315F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.275F, -21.7375F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-3.045F, -0.7605F, 1.3425F, 0.525F, 1.65F, 0.315F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2375F, -24.475F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(2.67F, -0.273F, 1.185F, 0.375F, 1.1625F, 0.63F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.725F, -21.4375F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-3.045F, -0.273F, 1.185F, 0.375F, 1.1625F, 0.63F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.6875F, -24.2125F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-1.5F, -0.375F, 1.0275F, 1.125F, 1.125F, 0.945F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.525F, -18.2875F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-1.5F, -0.375F, 1.0275F, 1.125F, 1.125F, 0.945F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.525F, -19.5625F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(0.75F, 0.375F, 1.035F, 1.5F, 0.75F, 0.93F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.8375F, -18.7F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-2.25F, 0.375F, 0.8775F, 1.65F, 0.75F, 1.245F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4625F, -18.1375F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-3.1875F, -1.125F, 0.8775F, 2.5875F, 0.75F, 1.245F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.4625F, -18.1F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(0.6F, -1.125F, 0.8775F, 2.5875F, 0.75F, 1.245F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4625F, -18.1F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(0.6F, 0.375F, 0.8775F, 1.65F, 0.75F, 1.245F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.4625F, -18.1375F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(0.75F, 0.375F, 1.035F, 1.5F, 0.75F, 0.93F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.35F, -17.2375F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-2.25F, -0.375F, 1.035F, 1.5F, 1.5F, 0.93F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.35F, -17.2375F, -4.5F, 0.0F, 0.0F, -0.7854F));

		// cube_r14 and cube_r15, like cube_r17 below, read the texture from (0, 0), the same area
		// as the shaft, not from (13, 0).
		bb_main.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(1.725F, -0.375F, 0.66F, 0.75F, 3.15F, 1.68F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.225F, -15.7F, -4.5F, 0.0F, 0.0F, 0.7854F));

		bb_main.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.475F, -0.375F, 0.66F, 0.75F, 3.15F, 1.68F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.225F, -15.7F, -4.5F, 0.0F, 0.0F, -0.7854F));

		bb_main.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(13, 0).m_171488_(-2.625F, -0.375F, 0.66F, 2.25F, 2.25F, 1.68F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.525F, -16.4125F, -4.5F, 0.0F, 0.0F, -0.7854F));

		// Its pivot y of 8.4125 plus the parent's 24 gives 32.4125, near the lower end of the
		// shaft at 30.5, while every other child sits between -15.7 and -24.5, around the head.
		bb_main.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.25F, -1.5F, 0.735F, 1.5F, 1.5F, 1.53F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.525F, 8.4125F, -4.5F, 0.0F, 0.0F, 0.7854F));
		// Texture coordinates are computed as fractions of this 32 by 32 size, so the offsets (0,
		// 0) and (13, 0) and the box sizes are laid out against it.
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	/**
	 * Left empty: no part is moved from entity state, limb swing, age or head angles.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Both parts get the same pose stack, buffer, light, overlay and colour; bone draws
		// nothing, so all visible geometry comes from bb_main and its children.
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
