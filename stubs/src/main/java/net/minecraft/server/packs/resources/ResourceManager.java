/* Stand-in for Minecraft's resource manager: reads data and asset files from the classpath. */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ResourceManager {
    /**
     * Reads from the context class loader, not from data or resource packs, so pack overrides are
     * never seen.
     */
    public static Optional<InputStream> open(String path) {
        return Optional.ofNullable(Thread.currentThread().getContextClassLoader().getResourceAsStream(path));
    }

    public static Optional<JsonObject> json(String path) {
        return open(path).map(in -> {
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    private ResourceManager() {
    }
}
