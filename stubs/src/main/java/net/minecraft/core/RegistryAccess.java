/* Stand-in for Minecraft's RegistryAccess: a server's data-driven registries, then the built-in ones. */
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Unlike the game's RegistryAccess, which is an interface, this stub is a class filled from the
 * data registries handed to its constructor, and falls back to the built-in registries for any
 * other key.
 */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess(Registry<?>... dataRegistries) {
        for (Registry<?> registry : dataRegistries) registries.put(registry.key(), registry);
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.containsKey(key) ? registries.get(key) : BuiltInRegistries.byKey(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<E>) registry;
    }
}
