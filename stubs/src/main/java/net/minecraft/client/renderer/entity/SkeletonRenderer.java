// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.SkeletonRenderer: plain, only what legendarymod uses; the model has no baked parts.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

public class SkeletonRenderer extends HumanoidMobRenderer<AbstractSkeleton, SkeletonModel<AbstractSkeleton>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/skeleton.png");

    /**
     * Bakes nothing from the context, unlike the game, which also adds armor layers.
     */
    public SkeletonRenderer(EntityRendererProvider.Context context) { super(context, new SkeletonModel<>(new ModelPart(Map.of())), 0.5f); }
    @Override public ResourceLocation m_5478_(AbstractSkeleton entity) { return TEXTURE; }
}
