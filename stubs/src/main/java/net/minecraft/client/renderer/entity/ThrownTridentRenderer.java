// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.ThrownTridentRenderer: plain; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.ThrownTrident;

public class ThrownTridentRenderer extends EntityRenderer<ThrownTrident> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/trident.png");

    public ThrownTridentRenderer(EntityRendererProvider.Context context) { super(context); }
    @Override public ResourceLocation m_5478_(ThrownTrident entity) { return TEXTURE; }
}
