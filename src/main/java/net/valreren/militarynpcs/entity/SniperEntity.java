/*
 * Defines the sniper, a lightly armoured military NPC with the longest follow range of the line.
 * It hits hardest and spreads least of the garrison, and always carries the M24 bolt-action rifle
 * with a combat helmet.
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

/** Marksman of the garrison: slow, careful and deadly at range. */
public class SniperEntity extends MilitaryNpcEntity {
    public SniperEntity(EntityType<? extends SniperEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.26D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.ARMOR, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 64.0D);
    }

    @Override
    protected float damageMultiplier() {
        return 0.8F;
    }

    @Override
    protected float spreadMultiplier() {
        return 0.8F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.gun(Guns.M24)));
        this.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.COMBAT_HELMET.get()));
    }
}
