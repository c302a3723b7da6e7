/*
 * Defines a renegade that treats nearly every living entity as a target, with a fast, fragile stat
 * line and the widest spread of the armed NPCs. Its loadout is a machete or any registered gun
 * picked uniformly. Unlike bandits it has no darkness requirement, so its spawn rule only refuses
 * peaceful difficulty before the standard mob checks.
 */
package net.valreren.militarynpcs.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.valreren.militarynpcs.item.GunType;
import net.valreren.militarynpcs.item.Guns;
import net.valreren.militarynpcs.registry.ModItems;

/** Drifting deserter, hostile to every living thing. */
public class RenegadeEntity extends ArmedNpcEntity {
    public RenegadeEntity(EntityType<? extends RenegadeEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Zero armour and 20 health against the fastest speed of the armed NPCs, with a long
        // follow range of 48.
        return ArmedNpcEntity.createBaseAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.34D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 0.0D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    protected void registerTargetGoals() {
        // attacks any living entity except armour stands
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false,
                target -> !(target instanceof ArmorStand)));
    }

    @Override
    protected float damageMultiplier() {
        // The lowest damage scale of the armed NPCs, paired below with the widest spread (3.4).
        return 0.55F;
    }

    @Override
    protected float spreadMultiplier() {
        return 3.4F;
    }

    @Override
    protected void equipLoadout(RandomSource random, DifficultyInstance difficulty) {
        ItemStack weapon;
        // 20% of renegades get a machete; the other 80% draw one gun uniformly from Guns.ALL,
        // which must be non-empty for the index draw.
        if (random.nextFloat() < 0.20F) {
            weapon = new ItemStack(ModItems.MACHETE.get());
        } else {
            GunType gun = Guns.ALL.get(random.nextInt(Guns.ALL.size()));
            weapon = new ItemStack(ModItems.gun(gun));
        }
        this.setItemSlot(EquipmentSlot.MAINHAND, weapon);
    }

    public static boolean checkRenegadeSpawnRules(EntityType<RenegadeEntity> type, ServerLevelAccessor level,
                                                  MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Only difficulty and the standard mob checks apply, so renegades can spawn in daylight.
        return level.getDifficulty() != Difficulty.PEACEFUL
                && checkMobSpawnRules(type, level, spawnType, pos, random);
    }
}
