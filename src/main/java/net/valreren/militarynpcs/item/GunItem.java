/*
 * Player-held firearm. Rounds left and rounds still queued in a burst are kept as data components
 * on the stack. A trigger pull either reloads or fires one round at once; the rest of the burst is
 * played out by inventoryTick on later server ticks. Both the fire rate and the reload time are
 * enforced through the player's item cooldowns.
 */
package net.valreren.militarynpcs.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.valreren.militarynpcs.combat.Ballistics;
import net.valreren.militarynpcs.registry.ModComponents;

/**
 * A firearm described by a {@link GunType}. Fires single shots or bursts, tracks its own
 * ammo in a data component, and reloads up to its magazine from the player's
 * caliber-matched stacks. The item bar shows rounds left.
 */
public class GunItem extends Item {

    private final GunType gun;

    public GunItem(GunType gun, Properties properties) {
        // Ammo lives on each stack, so one gun per stack keeps every gun's magazine separate.
        super(properties.stacksTo(1));
        this.gun = gun;
    }

    public GunType gun() {
        return gun;
    }

    public static int ammo(ItemStack stack) {
        // A stack without the component reads as 0 rounds, so a new gun's first pull goes to
        // reload.
        return stack.getOrDefault(ModComponents.AMMO.get(), 0);
    }

    private static void setAmmo(ItemStack stack, int rounds) {
        // Clamped so a count can never go negative.
        stack.set(ModComponents.AMMO.get(), Math.max(0, rounds));
    }

    private static int burst(ItemStack stack) {
        return stack.getOrDefault(ModComponents.BURST.get(), 0);
    }

    private static void setBurst(ItemStack stack, int shots) {
        stack.set(ModComponents.BURST.get(), Math.max(0, shots));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Item cooldowns are keyed by item, so every stack of this gun shares the wait.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }

        // Sneak-right-click reloads; so does firing on an empty mag.
        boolean wantsReload = player.isShiftKeyDown() || ammo(stack) <= 0;
        if (wantsReload) {
            return reload(level, player, stack)
                    ? InteractionResultHolder.sidedSuccess(stack, level.isClientSide())
                    : InteractionResultHolder.fail(stack);
        }

        // Each pull fires the first round now and queues the rest of a burst, played
        // back over coming ticks by inventoryTick().
        if (!level.isClientSide()) {
            shootOnce(level, player, stack);
            // For an M16 (burst 3) one round fires now and 2 are queued; with burst 1 the queue is
            // set to 0.
            setBurst(stack, gun.burst() - 1);
        }
        // Added outside the server check so the client also sees the cooldown.
        player.getCooldowns().addCooldown(this, gun.cooldown());
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Feed out the rest of an automatic burst, one round every couple of ticks.
        if (level.isClientSide() || !(entity instanceof Player player)) {
            return;
        }
        int pending = burst(stack);
        if (pending <= 0) {
            return;
        }
        // Switching away from the gun clears the queue, so it does not resume when the gun is
        // reselected.
        if (!selected || ammo(stack) <= 0) {
            setBurst(stack, 0); // lost the gun mid-burst, or ran dry
            return;
        }
        // Firing on even game ticks only: the two queued M16 rounds leave within the next four
        // ticks.
        if (level.getGameTime() % 2 != 0) {
            return;
        }
        shootOnce(level, player, stack);
        setBurst(stack, pending - 1);
    }

    /** Fires a single round, or dry-fires when the magazine is empty. */
    private void shootOnce(Level level, Player player, ItemStack stack) {
        int rounds = ammo(stack);
        if (rounds <= 0) {
            Ballistics.dryFire(level, player);
            return;
        }
        setAmmo(stack, rounds - 1);
        // 1.0 is passed with the stance-based spread multiplier; the aim direction is the player's
        // current look vector.
        Ballistics.fire(level, player, gun, player.getLookAngle(), 1.0F, playerSpread(player));
    }

    // Spread multiplier from the player's stance: crouching tightens it, sprinting and
    // being airborne widen it. Multi-pellet guns feel only a quarter of the change.
    private float playerSpread(Player player) {
        // Worked values: crouching and airborne gives 0.55 × 2.5 = 1.375, and sprinting while
        // airborne gives 5.0; for a shotgun these become 1.094 and 2.0.
        float pose = 1.0F;
        if (player.isCrouching()) {
            pose *= 0.55F;
        }
        if (player.isSprinting()) {
            pose *= 2.0F;
        }
        if (!player.onGround()) {
            pose *= 2.5F;
        }
        if (gun.pellets() > 1) {
            pose = 1.0F + (pose - 1.0F) * 0.25F;
        }
        return pose;
    }

    private boolean reload(Level level, Player player, ItemStack stack) {
        int rounds = ammo(stack);
        // A full or overfull magazine gives 0 or less and the reload is refused with no sound.
        int needed = gun.magazine() - rounds;
        if (needed <= 0) {
            return false;
        }
        // Creative players get the full amount without any ammo being taken.
        int taken = player.getAbilities().instabuild ? needed : takeAmmo(player, needed);
        // No matching ammo in the inventory makes a dry-fire click instead of a reload.
        if (taken <= 0) {
            Ballistics.dryFire(level, player);
            return false;
        }
        setAmmo(stack, rounds + taken);
        setBurst(stack, 0); // cancel any queued burst
        // The reload time replaces the shot cooldown, so the gun cannot fire until it ends.
        player.getCooldowns().addCooldown(this, gun.reloadTicks());
        level.playSound(null, player.getX(), player.getEyeY(), player.getZ(),
                SoundEvents.ARMOR_EQUIP_IRON.value(), SoundSource.PLAYERS, 0.9F, 1.4F);
        return true;
    }

    private int takeAmmo(Player player, int wanted) {
        Item round = gun.caliber().ammoItem();
        int taken = 0;
        var inv = player.getInventory();
        // Slots are drained in index order and the loop stops once enough rounds are taken; for
        // example 12 needed from stacks of 5 and 20 takes 5 and then 7.
        for (int i = 0; i < inv.getContainerSize() && taken < wanted; i++) {
            ItemStack slot = inv.getItem(i);
            if (slot.is(round)) {
                int grab = Math.min(slot.getCount(), wanted - taken);
                slot.shrink(grab);
                taken += grab;
            }
        }
        return taken;
    }

    // The bar tracks rounds left.

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return true;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // The width runs from 0 to 13 pixels; 17 of 30 rounds gives 13 × 17 / 30 = 7.37, which
        // rounds to 7.
        return Math.round(13.0F * ammo(stack) / gun.magazine());
    }

    @Override
    public int getBarColor(ItemStack stack) {
        float ratio = (float) ammo(stack) / gun.magazine();
        // With a 30-round magazine, 10 rounds (0.333) already gets the second colour and 11 rounds
        // (0.367) keeps the first.
        return ratio > 0.34F ? 0xE0B84C : 0xC0392B;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.translatable("tooltip.militarynpcs.magazine", ammo(stack), gun.magazine())
                .withStyle(ChatFormatting.GOLD));
        tip.add(Component.translatable("tooltip.militarynpcs.caliber",
                Component.translatable("caliber.militarynpcs." + gun.caliber().itemId())).withStyle(ChatFormatting.GRAY));
        // Damage is shown to one decimal place, next to the number of projectiles per pull.
        tip.add(Component.translatable("tooltip.militarynpcs.damage",
                String.format("%.1f", gun.damage()), gun.roundsPerPull()).withStyle(ChatFormatting.GRAY));
        tip.add(Component.translatable("tooltip.militarynpcs.reload_hint").withStyle(ChatFormatting.DARK_GRAY));
    }
}
