/*
 * Registers one creative tab whose icon and contents are built from lambdas, so ModItems holders
 * are resolved only after items are registered. The contents appear in a fixed order: every gun in
 * Guns.ALL order with a filled magazine, one ammo item per caliber in enum order, then the
 * remaining gear, the two wire blocks and the seven spawn eggs.
 */
package net.valreren.militarynpcs.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.valreren.militarynpcs.item.Caliber;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "militarynpcs");

    /**
     * The tab title comes from a translation key, and the icon is the AK14 gun item.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register("main", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.militarynpcs"))
                    .icon(() -> new ItemStack(ModItems.gun(Guns.AK14)))
                    .displayItems((params, output) -> {
                        // Each gun stack is created fresh here rather than taken from the
                        // registry, so the AMMO component can be set on it.
                        for (GunType gun : Guns.ALL) {
                            ItemStack stack = new ItemStack(ModItems.gun(gun));
                            // Setting AMMO to the gun's magazine size means a gun taken from the
                            // tab starts fully loaded. This requires ModComponents to be
                            // registered by the time the tab contents are built.
                            stack.set(ModComponents.AMMO.get(), gun.magazine());
                            output.accept(stack);
                        }
                        // Calibers are listed in enum declaration order, one stack each.
                        for (Caliber caliber : Caliber.values()) {
                            output.accept(ModItems.ammo(caliber));
                        }
                        // The order of these accept calls is the order the items appear in the
                        // tab.
                        output.accept(ModItems.GUN_PARTS.get());
                        output.accept(ModItems.COMBAT_KNIFE.get());
                        output.accept(ModItems.MACHETE.get());
                        output.accept(ModItems.RIOT_BATON.get());
                        output.accept(ModItems.COMBAT_HELMET.get());
                        output.accept(ModItems.KEVLAR_VEST.get());
                        output.accept(ModItems.BARBED_WIRE.get());
                        output.accept(ModItems.ELECTRIC_FENCE.get());
                        // Spawn eggs follow the same order in which ModEntities declares the mob
                        // types.
                        output.accept(ModItems.SOLDIER_SPAWN_EGG.get());
                        output.accept(ModItems.OFFICER_SPAWN_EGG.get());
                        output.accept(ModItems.SNIPER_SPAWN_EGG.get());
                        output.accept(ModItems.HEAVY_GUNNER_SPAWN_EGG.get());
                        output.accept(ModItems.BUNKER_GUARD_SPAWN_EGG.get());
                        output.accept(ModItems.BANDIT_SPAWN_EGG.get());
                        output.accept(ModItems.RENEGADE_SPAWN_EGG.get());
                    })
                    .build());

    private ModCreativeTabs() {
    }
}
