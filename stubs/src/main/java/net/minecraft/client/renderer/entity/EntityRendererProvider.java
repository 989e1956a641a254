// Stand-in for Minecraft 1.20.1 net.minecraft.client.renderer.entity.EntityRendererProvider: plain, only what legendarymod uses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        // Layer definitions by layer, filled by EntityRenderersEvent.RegisterLayerDefinitions.
        public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

        /**
         * Layers come from one static map shared by every context, not from the game's model set.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) {
            LayerDefinition definition = LAYERS.get(layer);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
            return definition.m_171564_();
        }
    }
}
