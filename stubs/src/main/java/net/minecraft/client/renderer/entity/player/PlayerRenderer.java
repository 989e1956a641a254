// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.player.PlayerRenderer: plain, only what legendarymod uses; the model has no baked parts.
package net.minecraft.client.renderer.entity.player;

import java.util.Map;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/player/wide/steve.png");

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(new ModelPart(Map.of()), slim), 0.5f);
    }
    @Override public ResourceLocation m_5478_(AbstractClientPlayer entity) { return TEXTURE; }
}
