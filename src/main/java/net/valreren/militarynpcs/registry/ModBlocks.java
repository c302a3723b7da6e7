/*
 * Registers the two wire blocks in the "militarynpcs" namespace through a deferred register. Both
 * share one property set from wireProperties and differ only in map colour, light level and the
 * two numeric arguments passed to their block classes.
 */
package net.valreren.militarynpcs.registry;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.militarynpcs.block.BarbedWireBlock;
import net.valreren.militarynpcs.block.ElectricFenceBlock;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("militarynpcs");

    /**
     * Barbed wire gets 2.0F and 0.28D and a light level of 0, so it emits no light.
     */
    public static final DeferredBlock<BarbedWireBlock> BARBED_WIRE = BLOCKS.registerBlock(
            "barbed_wire", p -> new BarbedWireBlock(p, 2.0F, 0.28D), wireProperties(MapColor.METAL, 0));

    public static final DeferredBlock<ElectricFenceBlock> ELECTRIC_FENCE = BLOCKS.registerBlock(
            "electric_fence", p -> new ElectricFenceBlock(p, 6.0F, 0.22D),
            wireProperties(MapColor.COLOR_LIGHT_BLUE, 4));

    /**
     * The light value is captured by the lambda, so every state of the block reports the same
     * level (4 for the electric fence). PushReaction.BLOCK keeps pistons from moving it.
     */
    private static BlockBehaviour.Properties wireProperties(MapColor color, int light) {
        return BlockBehaviour.Properties.of()
                .mapColor(color)
                .strength(1.2F, 2.0F)
                .sound(SoundType.CHAIN)
                .noOcclusion()
                .lightLevel(state -> light)
                .pushReaction(PushReaction.BLOCK);
    }

    /**
     * Only valid once the block registry has been populated, because the holder is bound during
     * registration.
     */
    public static Block barbedWire() {
        return BARBED_WIRE.get();
    }

    private ModBlocks() {
    }
}
