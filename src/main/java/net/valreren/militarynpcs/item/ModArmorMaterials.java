/*
 * Registers the mod's armor materials with a deferred register, and builds each material's
 * per-slot defense map with a helper. The holder is resolved only after the register has been
 * attached to the mod event bus.
 */
package net.valreren.militarynpcs.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.militarynpcs.MilitaryNpcs;

/** The mod's {@link ArmorMaterial}s. Currently just kevlar. */
public final class ModArmorMaterials {

    /**
     * One value per armor slot; the body slot copies the chestplate value.
     */
    private static Map<ArmorItem.Type, Integer> defense(int boots, int leggings, int chestplate, int helmet) {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.BOOTS, boots);
        map.put(ArmorItem.Type.LEGGINGS, leggings);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.HELMET, helmet);
        map.put(ArmorItem.Type.BODY, chestplate);
        return map;
    }

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "militarynpcs");

    /** Kevlar: protection on the helmet and chestplate only, repaired with iron ingots.
     *  The "kevlar" layer texture is keyed to this material id. */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> KEVLAR = ARMOR_MATERIALS.register(
            "kevlar", () -> new ArmorMaterial(
                    defense(0, 0, 7, 3),
                    12,
                    SoundEvents.ARMOR_EQUIP_IRON,
                    () -> Ingredient.of(Items.IRON_INGOT),
                    List.of(new ArmorMaterial.Layer(MilitaryNpcs.id("kevlar"))),
                    1.0F, 0.05F));

    private ModArmorMaterials() {
    }
}
