/* Stand-in for Minecraft's Holder: a value, and for registry entries its key and tags. */
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) {
        return false;
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }

    record Reference<T>(Registry<T> owner, ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            return owner.isTagged(tag, key.location());
        }
    }
}
