/* Stand-in for Minecraft's ModelPart: a baked model, known by the names of its parts. */
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.NoSuchElementException;

public record ModelPart(List<String> children) {
    public String getChild(String name) {
        if (!children.contains(name)) throw new NoSuchElementException("Can't find part " + name);
        return name;
    }
}
