/* Stand-in for NeoForge's DeferredHolder: a registry entry that is bound when its registry is filled. */
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder.Reference<R> holder;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registry, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registry, id));
    }

    void bind(Holder.Reference<R> holder) {
        this.holder = holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return (T) holder.value();
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean is(TagKey<R> tag) {
        // An unbound holder answers false here, where NeoForge's holder throws for an unbound
        // value.
        return holder != null && holder.is(tag);
    }

    public ResourceLocation getId() {
        return key.location();
    }
}
