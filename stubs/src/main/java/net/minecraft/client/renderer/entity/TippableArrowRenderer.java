// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.TippableArrowRenderer: plain; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Arrow;

public class TippableArrowRenderer extends ArrowRenderer<Arrow> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/projectiles/arrow.png");

    public TippableArrowRenderer(EntityRendererProvider.Context context) { super(context); }
    @Override public ResourceLocation m_5478_(Arrow entity) { return TEXTURE; }
}
