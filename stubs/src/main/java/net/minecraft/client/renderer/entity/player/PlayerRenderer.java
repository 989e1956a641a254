// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.player.PlayerRenderer: plain, only what legendarymod uses; the model has no baked parts.
package net.minecraft.client.renderer.entity.player;

import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/player/wide/steve.png");

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(new ModelPart(Map.of()), slim), 0.5f);
    }
    // The arms' poses from the held items (right-handed): an empty hand, or an item held.
    public void setModelProperties(AbstractClientPlayer player) {
        // Every held item gives ITEM here; Minecraft picks poses like BLOCK from item use.
        f_115290_.f_102816_ = player.m_21120_(InteractionHand.MAIN_HAND).m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
        f_115290_.f_102815_ = player.m_21120_(InteractionHand.OFF_HAND).m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
    }
    @Override public ResourceLocation m_5478_(AbstractClientPlayer entity) { return TEXTURE; }
}
