/*
 * Holds the model layer location used both to register and to bake the humanoid mesh for NPC
 * renderers.
 */
package net.valreren.militarynpcs.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.valreren.militarynpcs.MilitaryNpcs;

public final class ModModelLayers {

    /** Humanoid mesh shared by all NPC renderers. */
    public static final ModelLayerLocation NPC = new ModelLayerLocation(MilitaryNpcs.id("npc"), "main");

    private ModModelLayers() {
    }
}
