/* Stand-in for Minecraft's ModelLayers: the game's layers that the mod bakes. */
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public final class ModelLayers {
    public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "inner_armor");
    public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "outer_armor");

    private ModelLayers() {
    }
}
