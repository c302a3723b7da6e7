/*
 * Defines the baseline military soldier: medium stats, a mostly rifle-based weapon roll and fixed
 * protective gear. Each soldier always gets a combat helmet and a kevlar vest, plus iron leggings
 * and boots that are rolled separately. The spawn rule is generic over any military NPC type. It
 * rejects natural spawning, so soldiers appear only through other spawn types such as spawners,
 * eggs or commands, where the standard mob checks still run.
 */
package net.valreren.militarynpcs.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

/** Baseline garrison soldier: disciplined line infantry. */
public class SoldierEntity extends MilitaryNpcEntity {
    public SoldierEntity(EntityType<? extends SoldierEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // More health and armour than the base with slightly lower speed; attack damage stays at
        // the base 4.
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.ARMOR, 6.0D)
                .add(Attributes.FOLLOW_RANGE, 42.0D);
    }

    @Override
    protected float damageMultiplier() {
        // Slightly above the base damage scale, with spread 1.8 for better accuracy than bandits
        // or renegades.
        return 0.65F;
    }

    @Override
    protected float spreadMultiplier() {
        return 1.8F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        // One roll split into bands: below 0.38 gives an M16 (38%), up to 0.68 an AK14 (30%), up
        // to 0.88 a Remington 870 (20%), and the remaining 12% a combat knife, which uses the
        // melee goal.
        float roll = random.nextFloat();
        ItemStack weapon;
        if (roll < 0.38F) {
            weapon = new ItemStack(ModItems.gun(Guns.M16));
        } else if (roll < 0.68F) {
            weapon = new ItemStack(ModItems.gun(Guns.AK14));
        } else if (roll < 0.88F) {
            weapon = new ItemStack(ModItems.gun(Guns.REMINGTON_870));
        } else {
            weapon = new ItemStack(ModItems.COMBAT_KNIFE.get());
        }
        this.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        // Helmet and vest are fixed; leggings and boots each have an independent 60% chance, so
        // about 36% of soldiers get both.
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
        this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.KEVLAR_VEST.get()));
        if (random.nextFloat() < 0.6F) {
            this.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
        }
        if (random.nextFloat() < 0.6F) {
            this.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_BOOTS));
        }
    }

    /** Garrison troops never spawn naturally. */
    public static boolean checkGarrisonSpawnRules(EntityType<? extends MilitaryNpcEntity> type,
                                                  ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos,
                                                  RandomSource random) {
        // Only NATURAL is refused; any other spawn type still goes through the standard mob
        // checks, and the wildcard type lets other military NPCs reuse this rule.
        return spawnType != MobSpawnType.NATURAL && checkMobSpawnRules(type, level, spawnType, pos, random);
    }
}
