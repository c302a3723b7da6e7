/*
 * Drives the gun items through a player's use call in a test world, covering hits and cooldown,
 * burst fire, the reload branches, tooltips and the durability bar. Shots are fired by calling
 * Item.use directly. The magazine is read back from the AMMO component through GunItem.ammo, so a
 * test can count rounds after every pull and tick.
 */
package net.valreren.militarynpcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.valreren.militarynpcs.combat.ModDamageTypes;
import net.valreren.militarynpcs.item.Caliber;
import net.valreren.militarynpcs.item.GunItem;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModComponents;
import net.valreren.militarynpcs.registry.ModItems;

class GunTest {
    /**
     * A gun stack with its AMMO component set straight to the given round count, with no reload
     * involved.
     */
    private static ItemStack loaded(GunType type, int rounds) {
        ItemStack gun = new ItemStack(ModItems.gun(type));
        gun.set(ModComponents.AMMO.get(), rounds);
        return gun;
    }

    /** A survival player at (0, 1, 0) facing +x, holding the gun in hotbar slot 0. */
    private static Player armed(ServerLevel level, GunType type, int rounds) {
        Player player = new Player(level, GameType.SURVIVAL);
        player.moveTo(0, 1, 0);
        player.setYRot(-90);
        // A yaw of -90 points the player along +x, toward the targets spawned that way.
        player.setItemInHand(InteractionHand.MAIN_HAND, loaded(type, rounds));
        level.addFreshEntity(player);
        return player;
    }

    private static InteractionResult pull(ServerLevel level, Player player) {
        // CONSUME means the gun fired or reloaded; FAIL means it refused.
        return player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    private static int rounds(Player player) {
        return GunItem.ammo(player.getMainHandItem());
    }

    private static List<String> tip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void a_pull_hits_the_target_and_the_cooldown_runs_in_player_ticks() {
        ServerLevel level = TestWorld.level();
        IronGolem golem = TestWorld.spawn(level, EntityType.IRON_GOLEM, 2, 0);
        Player player = armed(level, Guns.AK14, 10);
        // An AK-14 round does 7, taking the golem from 100 to 93. It spends one round and leaves a
        // bullet damage source owned by the player.
        assertEquals(InteractionResult.CONSUME, pull(level, player));
        assertEquals(9, rounds(player));
        assertEquals(93.0F, golem.getHealth());
        assertTrue(golem.getLastDamageSource().is(ModDamageTypes.BULLET));
        assertSame(player, golem.getLastDamageSource().getEntity());
        // After 3 ticks the gun is still cooling down, so a pull neither fires nor spends a round;
        // one more tick, 4 in all, and it fires again, 93 to 86.
        TestWorld.tick(level, 3);
        assertEquals(InteractionResult.FAIL, pull(level, player));
        assertEquals(9, rounds(player));
        TestWorld.tick(level, 1);
        assertEquals(InteractionResult.CONSUME, pull(level, player));
        assertEquals(86.0F, golem.getHealth());
        // Every pellet lands although the golem is inside its hurt cooldown.
        player.setItemInHand(InteractionHand.MAIN_HAND, loaded(Guns.REMINGTON_870, 6));
        // Eight pellets at 2.6 each take 20.8 off; the tolerance absorbs float rounding.
        pull(level, player);
        assertEquals(86.0F - 8 * 2.6F, golem.getHealth(), 1.0E-3F);
    }

    @Test
    void a_burst_fires_on_even_ticks_while_held_and_drops_when_switched_away() {
        ServerLevel level = TestWorld.level();
        Player player = armed(level, Guns.M16, 30);
        // The pull fires the first M16 round at once, and the rest of the burst follows at one
        // round every 2 ticks while the gun stays selected.
        pull(level, player);
        assertEquals(29, rounds(player));
        TestWorld.tick(level, 2);
        assertEquals(28, rounds(player));
        TestWorld.tick(level, 2);
        assertEquals(27, rounds(player));
        Player other = armed(level, Guns.M16, 30);
        pull(level, other);
        // Switching to slot 1 right after the pull and back 2 ticks later drops the queued rounds;
        // only the first one left the magazine, so 29 remain.
        other.getInventory().selected = 1;
        TestWorld.tick(level, 2);
        other.getInventory().selected = 0;
        TestWorld.tick(level, 4);
        assertEquals(29, rounds(other));
    }

    @Test
    void reload_branches() {
        ServerLevel level = TestWorld.level();
        Item round = ModItems.ammo(Caliber.SEVEN_SIX_TWO);
        // A sneaking pull reloads from the inventory: 18 of 30 needs 12, taken as all 5 from slot
        // 1 and then 7 of the 20 in slot 2, which leaves 13.
        Player sneaking = armed(level, Guns.AK14, 18);
        sneaking.setShiftKeyDown(true);
        sneaking.getInventory().setItem(1, new ItemStack(round, 5));
        sneaking.getInventory().setItem(2, new ItemStack(round, 20));
        assertEquals(InteractionResult.CONSUME, pull(level, sneaking));
        assertEquals(30, rounds(sneaking));
        assertEquals(0, sneaking.getInventory().getItem(1).getCount());
        assertEquals(13, sneaking.getInventory().getItem(2).getCount());

        // A creative player's pull on an empty gun, without sneaking, refills it to 30 and leaves
        // the 5 rounds in slot 1 untouched.
        Player creative = armed(level, Guns.AK14, 0);
        creative.getAbilities().instabuild = true;
        creative.getInventory().setItem(1, new ItemStack(round, 5));
        assertEquals(InteractionResult.CONSUME, pull(level, creative));
        assertEquals(30, rounds(creative));
        assertEquals(5, creative.getInventory().getItem(1).getCount());

        // An empty gun with no rounds anywhere in the inventory refuses the pull and stays empty.
        Player dry = armed(level, Guns.AK14, 0);
        assertEquals(InteractionResult.FAIL, pull(level, dry));
        assertEquals(0, rounds(dry));

        // A full magazine refuses a sneaking reload and takes nothing from the inventory.
        Player full = armed(level, Guns.AK14, 30);
        full.setShiftKeyDown(true);
        full.getInventory().setItem(1, new ItemStack(round, 5));
        assertEquals(InteractionResult.FAIL, pull(level, full));
        assertEquals(30, rounds(full));
        assertEquals(5, full.getInventory().getItem(1).getCount());
    }

    @Test
    void tooltips_resolve_and_the_bar_tracks_the_magazine() {
        TestWorld.mod();
        ItemStack ak = loaded(Guns.AK14, 17);
        // A gun's tooltip shows rounds out of capacity, calibre, damage per pellet times pellet
        // count, and the reload hint; an ammo item's tooltip lists every gun that chambers its
        // calibre.
        assertEquals(List.of("Magazine: 17/30", "Calibre: 7.62x39mm", "Damage: 7.0 x 1", "Sneak + Use to reload"), tip(ak));
        assertEquals(List.of("Calibre: 7.62x39mm", "Chambered by: AK-14, M24, M60"),
                tip(new ItemStack(ModItems.ammo(Caliber.SEVEN_SIX_TWO))));
        assertEquals(List.of("Quick, quiet and always at hand"), tip(new ItemStack(ModItems.COMBAT_KNIFE.get())));
        GunItem gun = ModItems.gun(Guns.AK14);
        // With 17 of 30 rounds the bar is 7 wide; the bar colour changes between 11 and 10 rounds.
        assertEquals(7, gun.getBarWidth(ak));
        assertEquals(0xE0B84C, gun.getBarColor(loaded(Guns.AK14, 11)));
        assertEquals(0xC0392B, gun.getBarColor(loaded(Guns.AK14, 10)));
    }
}
