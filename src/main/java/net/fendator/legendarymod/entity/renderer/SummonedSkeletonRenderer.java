package net.fendator.legendarymod.entity.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;

/**
 * A summoned skeleton looks like a vanilla one (vanilla model layers and texture).
 */
public class SummonedSkeletonRenderer extends SkeletonRenderer {
    /**
     * Bound entity types must be skeletons, as the parent's generic type demands.
     */
    public SummonedSkeletonRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }
}
