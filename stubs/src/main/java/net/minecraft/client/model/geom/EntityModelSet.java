/* Stand-in for Minecraft's EntityModelSet: the layer definitions by location, baked on demand; an unknown layer fails. */
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    /**
     * Only the two zombie armour layers are preset here; the game's set holds every vanilla layer.
     */
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>(Map.of(
            ModelLayers.ZOMBIE_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5F), 0.0F), 64, 32),
            ModelLayers.ZOMBIE_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0F), 0.0F), 64, 32)));

    public void register(ModelLayerLocation location, LayerDefinition definition) {
        roots.put(location, definition);
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return new ModelPart(definition.mesh().parts());
    }
}
