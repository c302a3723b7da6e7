/*
 * Holds the shared behaviour of the military line. Its target goals go after bandits and renegades
 * first, and after any monster except creepers at a lower priority. When a hit from a living,
 * non-military attacker lands on the server, hurt calls alertGarrison, which gives that attacker
 * as a target to every idle military NPC inside a box around this one. canAttack and isAlliedTo
 * both treat every MilitaryNpcEntity as a friend, so neither retaliation nor alerts turn the line
 * on itself.
 */
package net.valreren.militarynpcs.entity;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Base for the authority line (soldier, officer, bunker guard). This tier cooperates, alerts each
 * other under fire and treats bandits, renegades and monsters other than creepers as enemies.
 */
public abstract class MilitaryNpcEntity extends ArmedNpcEntity {
    protected MilitaryNpcEntity(EntityType<? extends MilitaryNpcEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void registerTargetGoals() {
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, BanditEntity.class, true));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, RenegadeEntity.class, true));
        // Arguments are random interval 10, must see true, must reach false, and the predicate
        // removes creepers from the monster pool.
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Monster.class, 10, true, false,
                target -> !(target instanceof Creeper)));
    }

    /**
     * Horizontal half-width of the alert box; subclasses override it to widen or narrow the call
     * for help.
     */
    protected double alertRadius() {
        return 32.0D;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // Alerts only go out when damage was actually applied, and only on the server.
        if (hurt && !this.level().isClientSide()) {
            // nearby allies join in, unless the attacker is one of their own
            if (source.getEntity() instanceof LivingEntity attacker && !(attacker instanceof MilitaryNpcEntity)) {
                alertGarrison(attacker);
            }
        }
        return hurt;
    }

    protected void alertGarrison(LivingEntity attacker) {
        double radius = alertRadius();
        // With the default radius of 32, the box reaches 32 blocks out horizontally and 16 blocks
        // up and down from this NPC's bounding box.
        AABB earshot = this.getBoundingBox().inflate(radius, 16.0D, radius);
        List<MilitaryNpcEntity> allies = this.level().getEntitiesOfClass(MilitaryNpcEntity.class, earshot);
        for (MilitaryNpcEntity ally : allies) {
            // Only allies with no current target are redirected, so allies already in combat keep
            // their targets; ally.canAttack still filters out attackers the ally may not engage.
            if (ally != this && ally.getTarget() == null && ally.canAttack(attacker)) {
                ally.setTarget(attacker);
            }
        }
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // soldiers never target their own line
        if (target instanceof MilitaryNpcEntity) {
            return false;
        }
        return super.canAttack(target);
    }

    @Override
    public boolean isAlliedTo(Entity other) {
        // Every military NPC counts as an ally, on top of the vanilla alliance rules.
        return other instanceof MilitaryNpcEntity || super.isAlliedTo(other);
    }

    /** True when this NPC is currently targeting the given player. */
    public boolean hasQuarrelWith(Player player) {
        // Compares by reference, so it is false whenever the target is anything other than that
        // exact player, including null.
        return this.getTarget() == player;
    }
}
