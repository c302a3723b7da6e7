/*
 * Defines the officer, a military NPC with higher health and armour, a longer follow range and the
 * widest alert radius of the line. It hits harder and spreads less than the base values. Its
 * loadout is an M16 or MAC10 in the main hand and a combat knife in the offhand.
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

/** Leader troop: sharper shooter with a wider alert radius. */
public class OfficerEntity extends MilitaryNpcEntity {
    public OfficerEntity(EntityType<? extends OfficerEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 36.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.29D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.ARMOR, 13.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    protected double alertRadius() {
        // At 52, the widest alert radius here, so an officer under fire rallies allies from a
        // larger area than a soldier or guard.
        return 52.0D;
    }

    @Override
    protected float damageMultiplier() {
        return 0.7F;
    }

    @Override
    protected float spreadMultiplier() {
        return 1.4F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        // Draws below 0.65 give an M16 (65%), and the rest a MAC10; both are guns, so officers
        // always use the gun path.
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(random.nextFloat() < 0.65F
                ? ModItems.gun(Guns.M16) : ModItems.gun(Guns.MAC10)));
        // The melee goal checks only the main hand, so the offhand knife never switches the
        // officer away from shooting.
        this.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.COMBAT_KNIFE.get()));
    }
}
