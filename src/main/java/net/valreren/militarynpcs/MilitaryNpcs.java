/*
 * The mod's main class. The loader constructs it with the mod event bus, on which it registers
 * every deferred register and the attribute and spawn placement handlers of ModEntities.
 */
package net.valreren.militarynpcs;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.valreren.militarynpcs.item.ModArmorMaterials;
import net.valreren.militarynpcs.registry.ModBlocks;
import net.valreren.militarynpcs.registry.ModComponents;
import net.valreren.militarynpcs.registry.ModCreativeTabs;
import net.valreren.militarynpcs.registry.ModEntities;
import net.valreren.militarynpcs.registry.ModItems;

@Mod(MilitaryNpcs.MOD_ID)
public final class MilitaryNpcs {
    public static final String MOD_ID = "militarynpcs";

    public MilitaryNpcs(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModCreativeTabs.TABS.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModComponents.COMPONENTS.register(modEventBus);
        modEventBus.addListener(ModEntities::registerAttributes);
        modEventBus.addListener(ModEntities::registerSpawnPlacements);
    }

    /** A resource location in the mod's namespace. */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
