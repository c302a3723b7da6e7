/*
 * Lists the ammunition calibers, each tied to an item id and a display label. The item id doubles
 * as the suffix of translation keys, and ammoItem() looks up the registered item for the caliber.
 */
package net.valreren.militarynpcs.item;

import net.minecraft.world.item.Item;
import net.valreren.militarynpcs.registry.ModItems;

/**
 * Ammunition calibers. Each gun accepts exactly one of these, and each caliber has
 * its own ammo item.
 */
public enum Caliber {

    NINE_MM("ammo_9mm", "9x19mm"),
    FORTY_FIVE_ACP("ammo_45_acp", ".45 ACP"),
    FIVE_FIVE_SIX("ammo_5_56", "5.56x45mm"),
    SEVEN_SIX_TWO("ammo_7_62", "7.62x39mm"),
    TWELVE_GAUGE("shell_12_gauge", "12 Gauge"),
    FIFTY_AE("ammo_50_ae", ".50 AE");

    /**
     * Used as the suffix in the translation keys built by AmmoItem and GunItem.
     */
    private final String itemId;
    private final String display;

    Caliber(String itemId, String display) {
        this.itemId = itemId;
        this.display = display;
    }

    public String itemId() {
        return itemId;
    }

    public String display() {
        return display;
    }

    /**
     * GunItem.takeAmmo matches inventory stacks against this item when reloading.
     */
    public Item ammoItem() {
        return ModItems.ammo(this);
    }
}
