/* Stand-in for Minecraft's BuiltInRegistries, listed in the order the loader fills them. */
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = new Registry<>(Registries.ARMOR_MATERIAL);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final List<Registry<?>> ALL =
            List.of(BLOCK, DATA_COMPONENT_TYPE, ARMOR_MATERIAL, ITEM, ENTITY_TYPE, CREATIVE_MODE_TAB);

    public static Registry<?> byKey(ResourceKey<?> key) {
        return ALL.stream().filter(registry -> registry.key().equals(key)).findFirst().orElse(null);
    }

    /** Registers the game's own blocks, items and entity types before any mod registers its own. */
    public static void bootstrap() {
        // Touches one constant of each class to load it; no registry is frozen afterwards, unlike
        // the game's bootstrap, so later registrations still succeed.
        Blocks.AIR.defaultBlockState();
        Items.AIR.asItem();
        EntityType.PLAYER.toShortString();
    }

    private BuiltInRegistries() {
    }
}
