// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.WolfRenderer: plain, only what legendarymod uses; the model has no baked parts.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

public class WolfRenderer extends MobRenderer<Wolf, WolfModel<Wolf>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");

    public WolfRenderer(EntityRendererProvider.Context context) { super(context, new WolfModel<>(new ModelPart(Map.of())), 0.5f); }
    /**
     * Always the plain texture; Minecraft uses tame or angry ones by state.
     */
    @Override public ResourceLocation m_5478_(Wolf entity) { return TEXTURE; }
}
