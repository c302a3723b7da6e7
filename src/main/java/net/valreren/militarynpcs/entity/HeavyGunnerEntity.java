/*
 * Defines the heavy gunner, a slow, heavily built military NPC that resists knockback and carries
 * the M60 machine gun, a combat helmet and a kevlar vest. Its bursts make up for a wide spread.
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
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

/** Suppressing fire for the garrison. */
public class HeavyGunnerEntity extends MilitaryNpcEntity {
    public HeavyGunnerEntity(EntityType<? extends HeavyGunnerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.24D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 10.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.4D)
                .add(Attributes.FOLLOW_RANGE, 40.0D);
    }

    @Override
    protected float damageMultiplier() {
        return 0.6F;
    }

    @Override
    protected float spreadMultiplier() {
        return 2.4F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.gun(Guns.M60)));
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
        this.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.KEVLAR_VEST.get()));
    }
}
