/*
 * Holds the client model layer locations that renderers use to bake their models, each in the
 * legendarymod namespace with the layer name "main".
 */
package net.fendator.legendarymod.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    public static final ModelLayerLocation ENDER_TRIDENT_LAYER = new ModelLayerLocation(new ResourceLocation("legendarymod",
            "ender_trident_layer"), "main");

    public static final ModelLayerLocation ENDER_SPEAR_LAYER = new ModelLayerLocation(new ResourceLocation("legendarymod",
            "ender_spear_layer"), "main");

    public static final ModelLayerLocation SUMMONED_SKELETON_LAYER = new ModelLayerLocation(new ResourceLocation("legendarymod",
            "summoned_skeleton_layer"), "main");

    public static final ModelLayerLocation ENDER_CRYSTAL_LAYER = new ModelLayerLocation(new ResourceLocation("legendarymod",
            "ender_crystal_layer"), "main");

    /**
     * BlackHoleRenderer passes this location to its context to bake its model, so a layer
     * definition has to be registered under the same location.
     */
    public static final ModelLayerLocation BLACK_HOLE_LAYER = new ModelLayerLocation(new ResourceLocation("legendarymod",
            "black_hole_layer"), "main");


}
