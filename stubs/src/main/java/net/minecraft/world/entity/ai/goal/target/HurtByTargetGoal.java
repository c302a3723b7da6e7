/*
 * Stand-in for Minecraft's HurtByTargetGoal: a mob hurt by another targets it, and once
 * setAlertOthers is called, idle mobs of its own class within follow range join in, but for those
 * whose class is one of the classes it was given.
 */
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private boolean alertSameType;
    private List<Class<?>> toIgnoreAlert = List.of();
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = List.of(toIgnoreAlert);
        return this;
    }

    @Override
    public boolean canUse() {
        return mob.getLastHurtByMobTimestamp() != timestamp && canAttack(mob.getLastHurtByMob(), false);
    }

    @Override
    public void start() {
        LivingEntity attacker = mob.getLastHurtByMob();
        mob.setTarget(attacker);
        timestamp = mob.getLastHurtByMobTimestamp();
        if (!alertSameType) return;
        double range = getFollowDistance();
        for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(range, 10.0D, range))) {
            if (other != mob && other.getTarget() == null && !other.isAlliedTo(attacker)
                    && !toIgnoreAlert.contains(other.getClass())) other.setTarget(attacker);
        }
    }
}
