/*
 * Defines a heavily armoured military guard that fights at short range. Compared with the military
 * default, its alert radius is smaller (24 instead of 32). Its engagement range takes 40% of the
 * gun's range and is capped at 14 blocks, and its spread is tighter than the base value. The
 * loadout is an even split between a Desert Eagle and a riot baton, plus a combat helmet that is
 * always worn.
 */
package net.valreren.militarynpcs.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

/** Heavily armoured defender with a short engagement range. */
public class BunkerGuardEntity extends MilitaryNpcEntity {
    public BunkerGuardEntity(EntityType<? extends BunkerGuardEntity> type, Level level) {
        super(type, level);
    }

    /**
     * High armour, toughness and knockback resistance are added on top of the shared base stats;
     * follow range drops to 28.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.29D)
                .add(Attributes.ATTACK_DAMAGE, 7.0D)
                .add(Attributes.ARMOR, 16.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 2.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.6D)
                .add(Attributes.FOLLOW_RANGE, 28.0D);
    }

    @Override
    protected double alertRadius() {
        // Smaller than the military default of 32, so a hurt guard calls in allies from a tighter
        // area.
        return 24.0D;
    }

    @Override
    protected float damageMultiplier() {
        return 0.6F;
    }

    @Override
    protected float spreadMultiplier() {
        return 1.9F;
    }

    @Override
    public double engagementRange() {
        GunType gun = heldGun();
        // A gun with range 30 gives 12 blocks; range 40 gives 16, capped to 14; without a gun it
        // keeps the 4-block melee distance.
        return gun == null ? 4.0D : Math.min(gun.range() * 0.4D, 14.0D);
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        // A coin flip: a Desert Eagle uses the gun path, and the riot baton makes the inherited
        // melee goal eligible.
        boolean pistol = random.nextFloat() < 0.5F;
        this.setItemSlot(EquipmentSlot.MAINHAND, pistol
                ? new ItemStack(ModItems.gun(Guns.DESERT_EAGLE))
                : new ItemStack(ModItems.RIOT_BATON.get()));
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
    }
}
