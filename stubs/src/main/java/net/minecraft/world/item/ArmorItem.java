/* Stand-in for Minecraft's ArmorItem: armour that adds its material's defence and toughness in its slot. */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
        this.type = type;
    }

    public int getDefense() {
        return material.value().getDefense(type);
    }

    public float getToughness() {
        return material.value().toughness();
    }

    /** Read from the material each time, so a material registered after the item still counts. */
    @Override
    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        EquipmentSlot slot = type.getSlot();
        // All three entries are always listed, knockback resistance even at zero; Minecraft's
        // ArmorItem adds it only when above zero.
        return new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(Attributes.ARMOR, getDefense(), slot),
                new ItemAttributeModifiers.Entry(Attributes.ARMOR_TOUGHNESS, getToughness(), slot),
                new ItemAttributeModifiers.Entry(Attributes.KNOCKBACK_RESISTANCE, material.value().knockbackResistance(), slot)));
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, 11), CHESTPLATE(EquipmentSlot.CHEST, 16), LEGGINGS(EquipmentSlot.LEGS, 15),
        BOOTS(EquipmentSlot.FEET, 13), BODY(EquipmentSlot.BODY, 16);

        private final EquipmentSlot slot;
        private final int durability;

        Type(EquipmentSlot slot, int durability) {
            this.slot = slot;
            this.durability = durability;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }

        public int getDurability(int multiplier) {
            return durability * multiplier;
        }
    }
}
