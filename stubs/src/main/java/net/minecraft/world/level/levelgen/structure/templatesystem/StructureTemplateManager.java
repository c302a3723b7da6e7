/* Stand-in for Minecraft's StructureTemplateManager: templates read from data/<ns>/structure/<name>.nbt. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Optional;

import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class StructureTemplateManager {
    public Optional<StructureTemplate> get(ResourceLocation id) {
        // Reads the file again on every call, while the game caches each template it loads.
        return ResourceManager.open("data/" + id.namespace() + "/structure/" + id.path() + ".nbt").map(in -> {
            try (InputStream stream = in) {
                return StructureTemplate.load(NbtIo.readCompressed(stream));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
