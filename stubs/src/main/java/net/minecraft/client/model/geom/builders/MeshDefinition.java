/* Stand-in for Minecraft's MeshDefinition: the named parts of a model. */
package net.minecraft.client.model.geom.builders;

import java.util.List;

public record MeshDefinition(List<String> parts) {
}
