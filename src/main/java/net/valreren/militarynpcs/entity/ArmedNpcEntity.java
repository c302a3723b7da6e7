/*
 * Provides the shared behaviour of every armed NPC: it registers swimming, gun, melee, wandering
 * and looking goals, then leaves target selection and the starting equipment to subclasses through
 * registerTargetGoals and equipLoadout. On spawn, finalizeSpawn equips the loadout and lowers the
 * drop chances for the weapon and armour. Shooting is split in two. shootAt fires the first shot
 * at once and arms the burstLeft and burstTimer counters. aiStep then fires the rest of the burst
 * on the server every BURST_INTERVAL ticks, and only while the target stays alive and in sight.
 * Which combat goal runs depends only on whether the main-hand item is a GunItem.
 */
package net.valreren.militarynpcs.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.valreren.militarynpcs.combat.Ballistics;
import net.valreren.militarynpcs.entity.ai.GunAttackGoal;
import net.valreren.militarynpcs.item.GunItem;
import net.valreren.militarynpcs.item.GunType;

/**
 * Shared core for every armed NPC: gun and melee goals, burst fire and loadout wiring.
 */
public abstract class ArmedNpcEntity extends PathfinderMob {
    /**
     * Ticks between shots in a burst: a three-round burst fires on the shootAt tick, then three
     * ticks later, then three ticks after that.
     */
    private static final int BURST_INTERVAL = 3;

    /**
     * Shots still owed in the current burst; zero means no burst is running and aiStep does
     * nothing extra.
     */
    private int burstLeft;
    /**
     * Countdown to the next burst shot, reset to BURST_INTERVAL after every shot.
     */
    private int burstTimer;

    protected ArmedNpcEntity(EntityType<? extends ArmedNpcEntity> type, Level level) {
        super(type, level);
        // Picking up loot can replace the main-hand item, which changes whether the gun path or
        // the melee path applies.
        this.setCanPickUpLoot(true);
        this.xpReward = 8;
    }

    /**
     * Base stats for all armed NPCs; each subclass adds the same attributes again on this builder
     * to set its own values.
     */
    public static AttributeSupplier.Builder createBaseAttributes() {
        return PathfinderMob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 40.0D)
                .add(Attributes.ARMOR, 2.0D);
    }

    @Override
    protected void registerGoals() {
        // Priority 0 lets floating pre-empt every other movement goal so the NPC does not drown
        // mid-fight.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new GunAttackGoal(this));
        // The melee goal yields whenever a gun is held, so it never competes with the gun goal at
        // priority 2; a knife, baton or machete holder falls through to it.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.15D, false) {
            @Override
            public boolean canUse() {
                return !(this.mob.getMainHandItem().getItem() instanceof GunItem) && super.canUse();
            }
        });
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 14.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Being hurt sets the attacker as target and alerts nearby mobs of the same concrete class
        // only.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // This runs during the Mob constructor, so subclass implementations must not depend on
        // their own instance fields being initialised.
        registerTargetGoals();
    }

    /** Subclass-specific hostility model. */
    protected abstract void registerTargetGoals();

    /** Equips the NPC with its deployment loadout. */
    protected abstract void equipLoadout(RandomSource random, DifficultyInstance difficulty);

    /** Damage scale applied to this NPC's shots. */
    protected float damageMultiplier() {
        // Default damage scale passed to Ballistics.fire; subclasses override it per troop type.
        return 0.6F;
    }

    /**
     * Default spread scale passed to Ballistics.fire alongside the damage scale; subclasses
     * override it.
     */
    protected float spreadMultiplier() {
        return 2.2F;
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                        @Nullable SpawnGroupData groupData) {
        // Vanilla spawn setup runs first, so the loadout chosen afterwards is the one the NPC
        // keeps.
        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, groupData);
        RandomSource random = level.getRandom();
        // The level's random source drives every loadout roll in the subclasses.
        equipLoadout(random, difficulty);
        // low drop chances for the held weapon and worn armour
        this.setDropChance(EquipmentSlot.MAINHAND, 0.15F);
        // Only the four humanoid armour slots get 10%; the offhand keeps whatever drop chance it
        // already had.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                this.setDropChance(slot, 0.1F);
            }
        }
        return data;
    }

    @Override
    public void aiStep() {
        // Vanilla AI and movement tick first; the burst handling below only tops it up.
        super.aiStep();
        // Bursts are server-side only, and an idle counter skips the rest cheaply.
        if (this.level().isClientSide() || this.burstLeft <= 0) {
            return;
        }
        // Pre-decrement: with the timer at 3 the checks see 2, 1, then 0, so the shot lands on the
        // third tick after the previous one.
        if (--this.burstTimer > 0) {
            return;
        }
        this.burstTimer = BURST_INTERVAL;
        this.burstLeft--;
        LivingEntity target = this.getTarget();
        // Losing the target, its death or a broken line of sight cancels the rest of the burst
        // instead of holding it.
        if (target != null && target.isAlive() && this.getSensing().hasLineOfSight(target)) {
            fireVolley(target);
        } else {
            this.burstLeft = 0;
        }
    }

    /**
     * Entry point for a shot: does nothing without a gun, otherwise fires immediately and
     * schedules the remaining burst rounds for aiStep.
     */
    public void shootAt(LivingEntity target) {
        GunType gun = heldGun();
        if (gun == null) {
            return;
        }
        fireVolley(target);
        // A gun with burst 3 leaves 2 follow-up shots; a burst of 1 or 0 leaves none, because
        // Math.max keeps the value at zero or above.
        this.burstLeft = Math.max(0, gun.burst() - 1);
        // One tick more than the interval: the gun goal calls this from inside super.aiStep(), and
        // aiStep counts the timer down once more on this same tick.
        this.burstTimer = BURST_INTERVAL + 1;
    }

    private void fireVolley(LivingEntity target) {
        // The gun is looked up again because the held item can change between burst shots; without
        // a gun, the burst ends.
        GunType gun = heldGun();
        if (gun == null) {
            this.burstLeft = 0;
            return;
        }
        // aim slightly below the target's eye level
        Vec3 aim = new Vec3(target.getX() - this.getX(),
                target.getEyeY() - 0.2D - this.getEyeY(),
                target.getZ() - this.getZ());
        Ballistics.fire(this.level(), this, gun, aim, damageMultiplier(), spreadMultiplier());
        // Plays the main-hand swing animation as visual feedback for each shot.
        this.swing(InteractionHand.MAIN_HAND);
    }

    @Nullable
    public GunType heldGun() {
        ItemStack held = this.getMainHandItem();
        // Null whenever the main hand holds anything other than a GunItem, including an empty
        // hand.
        return held.getItem() instanceof GunItem gun ? gun.gun() : null;
    }

    /** Preferred engagement range, derived from the held weapon. */
    public double engagementRange() {
        GunType gun = heldGun();
        // A gun with range 40 gives 18 blocks, and range 60 gives 27, capped to 24; no gun gives 4
        // for melee distance.
        return gun == null ? 4.0D : Math.min(gun.range() * 0.45D, 24.0D);
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        // Reuses the player hurt and death sounds for all armed NPCs.
        return SoundEvents.PLAYER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PLAYER_DEATH;
    }

    @Override
    protected float getSoundVolume() {
        return 0.9F;
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // Despawns at any distance unless persistence was requested; the distance argument is not
        // consulted.
        return !this.isPersistenceRequired();
    }
}
