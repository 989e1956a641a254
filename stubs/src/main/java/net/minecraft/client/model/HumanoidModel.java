// Stand-in for Minecraft 1.20.1 net.minecraft.client.model.HumanoidModel: plain, only what legendarymod uses; the arm poses are kept, nothing is drawn.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public HumanoidModel.ArmPose f_102815_ = ArmPose.EMPTY;
    public HumanoidModel.ArmPose f_102816_ = ArmPose.EMPTY;

    /**
     * Ignores the root, unlike the game's model, which looks up its head, body, arm and leg parts
     * there.
     */
    public HumanoidModel(ModelPart root) {}
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    @Override public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {}

    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR, CROSSBOW_CHARGE, CROSSBOW_HOLD, SPYGLASS, TOOT_HORN, BRUSH }
}
