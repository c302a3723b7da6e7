/* Stand-in for Minecraft's Blocks: the game's blocks that the mod and its templates name. */
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().air());
    public static final Block OBSIDIAN = register("obsidian", BlockBehaviour.Properties.of());
    public static final Block CHEST = register("chest", BlockBehaviour.Properties.of());
    public static final Block BARREL = register("barrel", BlockBehaviour.Properties.of());
    public static final Block GRAY_CONCRETE = register("gray_concrete", BlockBehaviour.Properties.of());
    public static final Block LIGHT_GRAY_CONCRETE = register("light_gray_concrete", BlockBehaviour.Properties.of());
    public static final Block SMOOTH_STONE_SLAB = register("smooth_stone_slab", BlockBehaviour.Properties.of());
    public static final Block LIGHT_BLUE_STAINED_GLASS = register("light_blue_stained_glass", BlockBehaviour.Properties.of());
    public static final Block POLISHED_DEEPSLATE = register("polished_deepslate", BlockBehaviour.Properties.of());
    public static final Block SEA_LANTERN = register("sea_lantern", BlockBehaviour.Properties.of().lightLevel(state -> 15));

    /**
     * Each block is a plain full cube, so the chest, barrel and slab have no block entity or
     * half-height shape as they do in the game.
     */
    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }

    private Blocks() {
    }
}
