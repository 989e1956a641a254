// Stand-in for Forge 1.20.1 net.minecraftforge.client.event.EntityRenderersEvent: plain, only what legendarymod uses (mod bus).
package net.minecraftforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        // Stored where EntityRendererProvider.Context.bakeLayer looks layers up.
        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
            // Calls the supplier at once, unlike Forge, which stores it and calls it later.
            EntityRendererProvider.Context.LAYERS.put(layer, supplier.get());
        }
    }
}
