/* Stand-in for Minecraft's Items: the game's items that the mod names. */
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item LEATHER = register("leather", new Item(new Item.Properties()));
    private static final Holder<ArmorMaterial> IRON = material("iron", 2, 5, 6, 2, IRON_INGOT);
    private static final Holder<ArmorMaterial> LEATHER_ARMOR = material("leather", 1, 2, 3, 1, LEATHER);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", IRON, ArmorItem.Type.LEGGINGS, 15);
    public static final Item IRON_BOOTS = armor("iron_boots", IRON, ArmorItem.Type.BOOTS, 15);
    public static final Item LEATHER_HELMET = armor("leather_helmet", LEATHER_ARMOR, ArmorItem.Type.HELMET, 5);
    public static final Item LEATHER_CHESTPLATE = armor("leather_chestplate", LEATHER_ARMOR, ArmorItem.Type.CHESTPLATE, 5);
    public static final Item LEATHER_BOOTS = armor("leather_boots", LEATHER_ARMOR, ArmorItem.Type.BOOTS, 5);

    /**
     * Every material made here has enchantability 9, the iron equip sound, a single undyed layer
     * and no body defence, while the game's leather has enchantability 15, the leather equip sound
     * and a dyeable layer.
     */
    private static Holder<ArmorMaterial> material(String name, int boots, int leggings, int chestplate, int helmet, Item repair) {
        return Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet), 9, SoundEvents.ARMOR_EQUIP_IRON,
                () -> Ingredient.of(repair), List.of(new ArmorMaterial.Layer(ResourceLocation.withDefaultNamespace(name))),
                0.0F, 0.0F));
    }

    private static Item armor(String name, Holder<ArmorMaterial> material, ArmorItem.Type type, int durability) {
        return register(name, new ArmorItem(material, type, new Item.Properties().durability(type.getDurability(durability))));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }

    private Items() {
    }
}
