/*
 * Exercises the mod's gear in a test world: barbed wire and the electric fence, the three melee
 * weapons, kevlar armour and the creative tab. Walkers are real survival players standing in a
 * wire block and pushed along +x, so drag and contact damage come out of ordinary level ticks.
 * Targets are armour stands at 20 health, so the damage dealt can be read straight off.
 */
package net.valreren.militarynpcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.valreren.militarynpcs.combat.ModDamageTypes;
import net.valreren.militarynpcs.item.Caliber;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModBlocks;
import net.valreren.militarynpcs.registry.ModComponents;
import net.valreren.militarynpcs.registry.ModCreativeTabs;
import net.valreren.militarynpcs.registry.ModEntities;
import net.valreren.militarynpcs.registry.ModItems;

class GearTest {
    /**
     * Places the wire at (0, 1, z) and stands a survival player in the middle of that block, so
     * each walker gets its own lane when the z values differ.
     */
    private static Player walker(ServerLevel level, Block wire, int z) {
        level.setBlockAndUpdate(new BlockPos(0, 1, z), wire.defaultBlockState());
        var player = new Player(level, GameType.SURVIVAL);
        player.moveTo(0.5, 1, z + 0.5);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * Sets the push back to 0.1 on x before each of the two ticks, so every player starts each
     * tick with the same velocity.
     */
    private static void push(ServerLevel level, Player... players) {
        for (int t = 0; t < 2; t++) {
            for (Player player : players) player.setDeltaMovement(0.1, 0, 0);
            level.tick();
        }
    }

    /**
     * Slowness and mining fatigue durations in that order, with 0 for an absent effect, so a
     * target that was not stunned reads [0, 0].
     */
    private static List<Integer> stun(LivingEntity target) {
        return List.of(MobEffects.MOVEMENT_SLOWDOWN, MobEffects.DIG_SLOWDOWN).stream().map(target::getEffect)
                .map(effect -> effect == null ? 0 : effect.getDuration()).toList();
    }

    @Test
    void barbed_wire_snags_walkers_but_not_the_still_or_the_flying() {
        var level = TestWorld.level();
        var wire = ModBlocks.BARBED_WIRE.get();
        var walker = walker(level, wire, 0);
        var flyer = walker(level, wire, 2);
        flyer.getAbilities().flying = true;
        var still = TestWorld.spawn(level, EntityType.ARMOR_STAND, 0.5, 0.5);
        push(level, walker, flyer);
        // From 0.5 the walker's first tick covers the full 0.1 and its second only 0.28 of it,
        // giving 0.6 + 0.028; the flyer makes both full steps to 0.7. Wire damage of 2 takes the
        // walker from 20 to 18, while the flyer and the motionless stand stay at 20.
        assertEquals(0.6 + 0.1 * 0.28, walker.getX());
        assertEquals(18.0F, walker.getHealth());
        assertTrue(walker.getLastDamageSource().is(ModDamageTypes.BARBED_WIRE));
        assertEquals(0.7, flyer.getX());
        assertEquals(20.0F, flyer.getHealth());
        assertEquals(20.0F, still.getHealth());
        // Breaking the wire must give back exactly one barbed wire item, rolled from its block
        // loot table.
        var drops = level.getServer().reloadableRegistries().getLootTable(ResourceKey.create(
                Registries.LOOT_TABLE, MilitaryNpcs.id("blocks/barbed_wire"))).getRandomItems(level.getRandom());
        assertEquals(List.of(ModItems.BARBED_WIRE.get()), drops.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void the_electric_fence_shocks_harder_drags_more_and_glows() {
        var level = TestWorld.level();
        var walker = walker(level, ModBlocks.ELECTRIC_FENCE.get(), 0);
        push(level, walker);
        // The same trace as the barbed wire, with a drag factor of 0.22 instead of 0.28 and 6
        // damage instead of 2, taking the walker from 20 to 14.
        assertEquals(0.6 + 0.1 * 0.22, walker.getX());
        assertEquals(14.0F, walker.getHealth());
        assertTrue(walker.getLastDamageSource().is(ModDamageTypes.ELECTRIC_FENCE));
        // At night the fence's own glow shows: light level 4 in the fence block and 3 one block
        // away, since block light drops by one per block.
        level.setDayTime(13000);
        assertEquals(4, level.getMaxLocalRawBrightness(new BlockPos(0, 1, 0)));
        assertEquals(3, level.getMaxLocalRawBrightness(new BlockPos(0, 1, 1)));
    }

    @Test
    void melee_weapons_hit_by_tier_and_the_baton_stuns() {
        var level = TestWorld.level();
        var player = new Player(level, GameType.SURVIVAL);
        // Each row holds the weapon, its attack damage, its attack speed modifier, its stun ticks
        // and its tooltip line.
        Object[][] weapons = {
            {ModItems.COMBAT_KNIFE.get(), 4.0F, -1.8F, 0, "Quick, quiet and always at hand"},
            {ModItems.MACHETE.get(), 6.0F, -2.6F, 0, "Clears brush and bandits alike"},
            {ModItems.RIOT_BATON.get(), 3.0F, -1.6F, 70, "Leaves its target slow and dazed"}};
        for (Object[] weapon : weapons) {
            var stack = new ItemStack((Item) weapon[0]);
            player.setItemSlot(EquipmentSlot.MAINHAND, stack);
            // The player's base attack speed of 4.0 plus the weapon's modifier, so 4.0 - 1.8 = 2.2
            // for the knife.
            assertEquals(4.0 + (float) weapon[2], player.getAttributeValue(Attributes.ATTACK_SPEED));
            var stand = TestWorld.spawn(level, EntityType.ARMOR_STAND, 0, 0);
            player.attack(stand);
            assertEquals(20.0F - (float) weapon[1], stand.getHealth());
            // Slowness and mining fatigue get the same duration: 70 ticks from the baton, none
            // from the blades.
            assertEquals(List.of(weapon[3], weapon[3]), stun(stand));
            List<Component> tip = new ArrayList<>();
            stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
            assertEquals(List.of(weapon[4]), tip.stream().map(Component::getString).toList());
        }
        // An NPC swinging the baton applies the same 70-tick stun and takes the stand from 20 to
        // 11.
        var guard = TestWorld.spawn(level, ModEntities.BUNKER_GUARD.get(), 2, 0);
        guard.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.RIOT_BATON.get()));
        var stand = TestWorld.spawn(level, EntityType.ARMOR_STAND, 3, 0);
        guard.doHurtTarget(stand);
        assertEquals(11.0F, stand.getHealth());
        assertEquals(List.of(70, 70), stun(stand));
    }

    @Test
    void kevlar_adds_defence_and_toughness_and_softens_a_hit() {
        var level = TestWorld.level();
        // Durability of the two kevlar pieces.
        assertEquals(242, ModItems.COMBAT_HELMET.get().getMaxDamage());
        assertEquals(352, ModItems.KEVLAR_VEST.get().getMaxDamage());
        var bare = TestWorld.spawn(level, EntityType.ARMOR_STAND, 0, 0);
        var worn = TestWorld.spawn(level, EntityType.ARMOR_STAND, 2, 0);
        worn.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
        // The helmet alone gives 3 armour and 1 toughness; adding the vest raises them to 10 and
        // 2.
        assertEquals(3.0, worn.getAttributeValue(Attributes.ARMOR));
        assertEquals(1.0, worn.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        worn.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.KEVLAR_VEST.get()));
        assertEquals(10.0, worn.getAttributeValue(Attributes.ARMOR));
        assertEquals(2.0, worn.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
        var player = new Player(level, GameType.SURVIVAL);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MACHETE.get()));
        player.attack(bare);
        player.attack(worn);
        assertEquals(14.0F, bare.getHealth());
        // The machete's 6 runs through the standard armour formula: 6 / (2 + 2/4) = 2.4 and 10 -
        // 2.4 = 7.6 effective armour. The worn stand therefore takes 6 × (1 - 7.6/25) ≈ 4.18,
        // while the bare one takes the full 6 and drops from 20 to 14.
        assertEquals(20.0F - 6.0F * (1.0F - 7.6F / 25.0F), worn.getHealth());
    }

    @Test
    void the_creative_tab_lists_loaded_guns_ammo_gear_and_eggs() {
        // Loads the mod so the tab and every item it lists are registered before the tab is built.
        TestWorld.mod();
        var tab = ModCreativeTabs.MAIN.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        var shown = tab.getDisplayItems();
        // The expected order is every gun, then one ammo item per calibre, then the gear, then the
        // seven spawn eggs.
        List<String> expected = new ArrayList<>();
        Guns.ALL.forEach(gun -> expected.add(gun.id()));
        for (Caliber caliber : Caliber.values()) expected.add(caliber.itemId());
        expected.addAll(List.of("gun_parts combat_knife machete riot_baton combat_helmet kevlar_vest barbed_wire electric_fence"
                .split(" ")));
        for (String npc : "soldier officer sniper heavy_gunner bunker_guard bandit renegade".split(" ")) {
            expected.add(npc + "_spawn_egg");
        }
        assertEquals(expected.stream().map(MilitaryNpcs::id).toList(),
                shown.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList());
        // Guns come first in the tab, so the first Guns.ALL.size() stacks are guns, each shown
        // with its full magazine in AMMO.
        for (int i = 0; i < Guns.ALL.size(); i++) {
            assertEquals(Guns.ALL.get(i).magazine(), shown.get(i).get(ModComponents.AMMO.get()));
        }
    }
}
