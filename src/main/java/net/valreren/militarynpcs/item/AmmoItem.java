/*
 * Ammunition item for one caliber. It caps its stack size and adds two tooltip lines that name the
 * caliber and the guns that chamber it.
 */
package net.valreren.militarynpcs.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * Ammunition of one {@link Caliber}. Stacks to 64 and is consumed when guns reload.
 */
public class AmmoItem extends Item {

    private final Caliber caliber;

    public AmmoItem(Caliber caliber, Properties properties) {
        // The stack limit is set here, so it applies whatever the caller put in the properties.
        super(properties.stacksTo(64));
        this.caliber = caliber;
    }

    public Caliber caliber() {
        return caliber;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        // Both keys end in the caliber's itemId, so every caliber needs matching "caliber." and
        // "ammo_users." translation entries.
        tip.add(Component.translatable("tooltip.militarynpcs.caliber",
                Component.translatable("caliber.militarynpcs." + caliber.itemId())).withStyle(ChatFormatting.GRAY));
        tip.add(Component.translatable("tooltip.militarynpcs.chambered_by",
                Component.translatable("ammo_users.militarynpcs." + caliber.itemId()))
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
