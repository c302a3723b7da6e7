/*
 * Stand-in for Minecraft's Registry. Built-in registries are filled by RegisterEvent; data-driven
 * ones read an entry from data/<namespace>/<registry path>/<name>.json the first time it is asked
 * for. Tags are read from data/<namespace>/tags/<registry path>/<name>.json.
 */
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<JsonObject, T> parser;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    public Registry(ResourceKey<? extends Registry<T>> key, Function<JsonObject, T> parser) {
        this.key = key;
        this.parser = parser;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, holder);
        ids.put(value, id);
        return holder;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entry) {
        ResourceLocation id = entry.location();
        // A file absent on one lookup is looked for again on the next; the game's data registries
        // are filled in full when data loads.
        if (!byId.containsKey(id) && parser != null) {
            ResourceManager.json("data/" + id.namespace() + "/" + key.location().path() + "/" + id.path() + ".json")
                    .ifPresent(json -> register(id, parser.apply(json)));
        }
        return Optional.ofNullable(byId.get(id));
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        return getHolder(entry).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + entry.location()));
    }

    public boolean containsKey(ResourceLocation id) {
        return getHolder(ResourceKey.create(key, id)).isPresent();
    }

    public T get(ResourceLocation id) {
        return getHolder(ResourceKey.create(key, id)).map(Holder::value).orElse(null);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Map<ResourceLocation, T> entries() {
        Map<ResourceLocation, T> out = new LinkedHashMap<>();
        byId.forEach((id, holder) -> out.put(id, holder.value()));
        return out;
    }

    public boolean isTagged(TagKey<T> tag, ResourceLocation id) {
        // Each value must be a plain id string; game tag files may also hold #tag references and
        // objects with id and required.
        return tags.computeIfAbsent(tag.location(), t -> ResourceManager.json(
                        "data/" + t.namespace() + "/tags/" + key.location().path() + "/" + t.path() + ".json")
                .map(json -> json.getAsJsonArray("values").asList().stream().map(JsonElement::getAsString)
                        .map(ResourceLocation::parse).collect(Collectors.toSet()))
                .orElse(Set.of())).contains(id);
    }
}
