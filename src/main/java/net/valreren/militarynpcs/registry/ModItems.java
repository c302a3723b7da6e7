/*
 * Registers every item in the "militarynpcs" namespace: one ammo item per Caliber, one gun per
 * entry in Guns.ALL, melee weapons, two armor pieces, block items for the two wire blocks and
 * seven spawn eggs. Ammo and gun holders are also indexed in maps so other code can look them up
 * by caliber or gun id. Suppliers defer each actual item construction until registration, which is
 * what lets block items call ModBlocks holders and spawn eggs take ModEntities holders without
 * ordering problems.
 */
package net.valreren.militarynpcs.registry;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.militarynpcs.item.AmmoItem;
import net.valreren.militarynpcs.item.BatonItem;
import net.valreren.militarynpcs.item.Caliber;
import net.valreren.militarynpcs.item.GunItem;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.item.MeleeWeaponItem;
import net.valreren.militarynpcs.item.ModArmorMaterials;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "militarynpcs");

    /**
     * A LinkedHashMap keeps Guns.ALL order for guns(). It is keyed by gun id, so a repeated id
     * would replace the earlier entry.
     */
    private static final Map<String, DeferredHolder<Item, GunItem>> GUNS = new LinkedHashMap<>();
    /**
     * The static block fills this with an entry for every Caliber constant, so ammo never finds a
     * missing key.
     */
    private static final Map<Caliber, DeferredHolder<Item, AmmoItem>> AMMO = new EnumMap<>(Caliber.class);

    // Ammo and guns are registered before all other items
    static {
        // Each lambda captures its own loop variable, because the enhanced for gives a fresh
        // effectively final variable per iteration.
        for (Caliber caliber : Caliber.values()) {
            AMMO.put(caliber, ITEMS.register(caliber.itemId(),
                    () -> new AmmoItem(caliber, new Item.Properties())));
        }
        // The gun id serves both as the registry name and as the key for gun(String).
        for (GunType gun : Guns.ALL) {
            GUNS.put(gun.id(), ITEMS.register(gun.id(),
                    () -> new GunItem(gun, new Item.Properties())));
        }
    }

    /**
     * A plain item with default properties and no behaviour of its own.
     */
    public static final DeferredHolder<Item, Item> GUN_PARTS = ITEMS.register("gun_parts", () -> new Item(new Item.Properties()));
    /**
     * Each melee weapon is built from the iron tier, two float values and a tooltip translation
     * key.
     */
    public static final DeferredHolder<Item, MeleeWeaponItem> COMBAT_KNIFE = ITEMS.register(
            "combat_knife", () -> new MeleeWeaponItem(Tiers.IRON, 1.0F, -1.8F,
                    "tooltip.militarynpcs.combat_knife", new Item.Properties()));
    /**
     * The riot baton uses BatonItem rather than MeleeWeaponItem, with the same constructor shape.
     */
    public static final DeferredHolder<Item, BatonItem> RIOT_BATON = ITEMS.register(
            "riot_baton", () -> new BatonItem(Tiers.IRON, 0.0F, -1.6F,
                    "tooltip.militarynpcs.riot_baton", new Item.Properties()));
    public static final DeferredHolder<Item, MeleeWeaponItem> MACHETE = ITEMS.register(
            "machete", () -> new MeleeWeaponItem(Tiers.IRON, 3.0F, -2.6F,
                    "tooltip.militarynpcs.machete", new Item.Properties()));

    /**
     * Durability is the slot's base value times 22. For a helmet that is 11 × 22 = 242.
     */
    public static final DeferredHolder<Item, ArmorItem> COMBAT_HELMET = ITEMS.register(
            "combat_helmet", () -> new ArmorItem(ModArmorMaterials.KEVLAR, ArmorItem.Type.HELMET,
                    new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(22))));
    /**
     * For a chestplate the same formula gives 16 × 22 = 352.
     */
    public static final DeferredHolder<Item, ArmorItem> KEVLAR_VEST = ITEMS.register(
            "kevlar_vest", () -> new ArmorItem(ModArmorMaterials.KEVLAR, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(22))));

    /**
     * ModBlocks.BARBED_WIRE.get() runs inside the supplier, after blocks are registered. Calling
     * it at class load would fail because the holder is not yet bound.
     */
    public static final DeferredHolder<Item, Item> BARBED_WIRE = ITEMS.register(
            "barbed_wire", () -> new BlockItem(ModBlocks.BARBED_WIRE.get(), new Item.Properties()));
    public static final DeferredHolder<Item, Item> ELECTRIC_FENCE = ITEMS.register(
            "electric_fence", () -> new BlockItem(ModBlocks.ELECTRIC_FENCE.get(), new Item.Properties()));

    /**
     * DeferredSpawnEggItem takes the entity holder rather than the type, so the type is resolved
     * later. The two hex ints are the egg's base and spot colours.
     */
    public static final DeferredHolder<Item, DeferredSpawnEggItem> SOLDIER_SPAWN_EGG = ITEMS.register(
            "soldier_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.SOLDIER, 0x4C5B3A, 0x2E3524, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> OFFICER_SPAWN_EGG = ITEMS.register(
            "officer_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.OFFICER, 0x3B4530, 0x8C1F1F, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> SNIPER_SPAWN_EGG = ITEMS.register(
            "sniper_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.SNIPER, 0x4A5535, 0x6E5B33, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> HEAVY_GUNNER_SPAWN_EGG = ITEMS.register(
            "heavy_gunner_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.HEAVY_GUNNER, 0x3F4636, 0x1F2126, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> BUNKER_GUARD_SPAWN_EGG = ITEMS.register(
            "bunker_guard_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.BUNKER_GUARD, 0x23262A, 0x4B6E8C, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> BANDIT_SPAWN_EGG = ITEMS.register(
            "bandit_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.BANDIT, 0x2B2B33, 0x8A2B2B, new Item.Properties()));
    public static final DeferredHolder<Item, DeferredSpawnEggItem> RENEGADE_SPAWN_EGG = ITEMS.register(
            "renegade_spawn_egg", () -> new DeferredSpawnEggItem(
                    ModEntities.RENEGADE, 0x5A3A2E, 0xC0392B, new Item.Properties()));

    /**
     * Returns a read-only view, not a copy, in registration order.
     */
    public static Map<String, DeferredHolder<Item, GunItem>> guns() {
        return Collections.unmodifiableMap(GUNS);
    }

    /**
     * An unknown id throws immediately rather than returning null. A known id still needs item
     * registration to have finished before holder.get() can bind.
     */
    public static GunItem gun(String id) {
        DeferredHolder<Item, GunItem> holder = GUNS.get(id);
        if (holder == null) {
            throw new IllegalArgumentException("No gun registered under id " + id);
        }
        return holder.get();
    }

    /**
     * Delegates to the id lookup, so a GunType not listed in Guns.ALL throws the same
     * IllegalArgumentException.
     */
    public static GunItem gun(GunType type) {
        return gun(type.id());
    }

    /**
     * Every caliber was put in the map by the static block, so this lookup always finds a holder.
     */
    public static AmmoItem ammo(Caliber caliber) {
        return AMMO.get(caliber).get();
    }

    /**
     * Never instantiated; all members are static.
     */
    private ModItems() {
    }
}
