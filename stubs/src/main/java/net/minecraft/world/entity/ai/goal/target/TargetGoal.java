/* Stand-in for Minecraft's TargetGoal: keeps a target while it stays attackable and within follow range. */
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    protected TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    /** Whether the mob may take this target: attackable, not allied, in range and, when asked, in sight. */
    protected boolean canAttack(@Nullable LivingEntity target, boolean checkSight) {
        double range = getFollowDistance();
        return target != null && target != mob && mob.canAttack(target) && !mob.isAlliedTo(target)
                && mob.distanceToSqr(target.getX(), target.getY(), target.getZ()) <= range * range
                && (!checkSight || mob.getSensing().hasLineOfSight(target));
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        return target != null && target.isAlive() && canAttack(target, false);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
