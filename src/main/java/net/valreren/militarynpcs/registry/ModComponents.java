/*
 * Registers the two integer data components that guns keep on their stacks: AMMO, the rounds left
 * in the magazine, and BURST, the rounds of a burst still queued. Both are saved with the stack and
 * synced to clients like any other stack data.
 */
package net.valreren.militarynpcs.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModComponents {
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "militarynpcs");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> AMMO = integer("ammo");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> BURST = integer("burst");

    private static DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> integer(String name) {
        return COMPONENTS.register(name, () -> DataComponentType.<Integer>builder()
                .persistent(Codec.INT)
                .networkSynchronized(ByteBufCodecs.VAR_INT)
                .build());
    }

    private ModComponents() {
    }
}
