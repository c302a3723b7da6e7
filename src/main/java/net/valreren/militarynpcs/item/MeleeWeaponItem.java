/*
 * Melee weapon whose damage and attack speed come from a vanilla sword tier plus the given
 * offsets. Its tooltip adds one translated flavour line.
 */
package net.valreren.militarynpcs.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

/**
 * A melee weapon built on a vanilla {@link SwordItem} {@link Tier} for damage and attack
 * speed, with its own flavour line in the hover text.
 */
public class MeleeWeaponItem extends SwordItem {

    private final String flavourKey;

    public MeleeWeaponItem(Tier tier, float attackDamage, float attackSpeed, String flavourKey, Item.Properties properties) {
        // The attribute modifiers are put on the properties before the parent constructor runs, so
        // the given damage and speed are what the item carries.
        super(tier, properties.attributes(SwordItem.createAttributes(tier, attackDamage, attackSpeed)));
        this.flavourKey = flavourKey;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        // The parent's hover text is not called, so this line is the only one this method adds.
        tip.add(Component.translatable(flavourKey).withStyle(ChatFormatting.DARK_GRAY));
    }
}
