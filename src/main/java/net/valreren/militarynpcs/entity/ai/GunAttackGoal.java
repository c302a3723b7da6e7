/*
 * Runs an armed NPC's ranged fight one tick at a time: each tick it reads the distance, the range
 * and line of sight, then either walks toward the target or stops and strafes, and finally fires
 * when a shot countdown allows. Counters on the goal carry over between ticks (sight streak, shot
 * delay, strafe timer), and stop() clears them so the next engagement starts fresh. canUse gates
 * entry on a living target and a held gun, and tick repeats the null checks because the goal can
 * keep running while navigation finishes.
 */
package net.valreren.militarynpcs.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.valreren.militarynpcs.entity.ArmedNpcEntity;
import net.valreren.militarynpcs.item.GunType;

/** Ranged combat for armed NPCs: advance within gun range, hold for an aimed shot, strafe
 *  while engaged, then fire on a cadence that grows with the gun's burst size. */
public class GunAttackGoal extends Goal {

    /** Ticks of clear sight before the first shot — a crude aim delay. */
    private static final int AIM_TIME = 6;
    /** Closer than this and the NPC starts to shuffle away rather than brawl. */
    private static final double MIN_RANGE = 5.0;

    /**
     * The NPC whose target, gun, navigation and controls drive every decision.
     */
    private final ArmedNpcEntity npc;
    /**
     * Consecutive ticks with line of sight; any tick without sight drops it back to 0.
     */
    private int seeTime;
    /**
     * Ticks left before the next shot; it only counts down while the goal is ticking.
     */
    private int attackDelay;
    /**
     * -1 means not strafing; otherwise the ticks since the last strafe roll, in 0..20.
     */
    private int strafeTime = -1;
    private boolean strafingClockwise;
    private boolean strafingBackwards;

    public GunAttackGoal(ArmedNpcEntity npc) {
        this.npc = npc;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return npc.getTarget() != null && npc.getTarget().isAlive() && npc.heldGun() != null;
    }

    @Override
    public boolean canContinueToUse() {
        // Keeps the goal alive after the target dies or the gun is gone until the current path
        // ends, which is why tick() checks for null again.
        return canUse() || !npc.getNavigation().isDone();
    }

    @Override
    public void start() {
        npc.setAggressive(true);
    }

    @Override
    public void stop() {
        npc.setAggressive(false);
        npc.getNavigation().stop();
        seeTime = 0;
        attackDelay = 0;
        // Back to -1 so the next engagement begins by advancing instead of strafing.
        strafeTime = -1;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public void tick() {
        LivingEntity target = npc.getTarget();
        GunType gun = npc.heldGun();
        if (target == null || gun == null) {
            return;
        }

        double dist2 = npc.distanceToSqr(target.getX(), target.getY(), target.getZ());
        double range = npc.engagementRange();
        boolean sees = npc.getSensing().hasLineOfSight(target);
        // For example, sight on four ticks, then lost for one, then back gives counts 1,2,3,4,0,1,
        // so aiming restarts from scratch.
        seeTime = sees ? seeTime + 1 : 0;
        boolean inRange = dist2 <= range * range;

        // Either advance on the target or plant and strafe in place.
        if (!inRange || seeTime < AIM_TIME) {
            npc.getNavigation().moveTo(target, 1.0);
            strafeTime = -1;
        } else {
            npc.getNavigation().stop();
            // The first planted tick lifts -1 to 0, which turns strafing on below.
            strafeTime++;
        }

        // A fresh strafe roll every second or so.
        if (strafeTime >= 20) {
            if (npc.getRandom().nextFloat() < 0.3F) {
                strafingClockwise = !strafingClockwise;
            }
            if (npc.getRandom().nextFloat() < 0.3F) {
                strafingBackwards = !strafingBackwards;
            }
            strafeTime = 0;
        }
        if (strafeTime > -1) {
            // Back off if crowding in, press in if drifting too far; in between the
            // current strafe direction is kept.
            if (dist2 < MIN_RANGE * MIN_RANGE) {
                strafingBackwards = true;
            } else if (dist2 > range * range * 0.6) {
                strafingBackwards = false;
            }
            npc.getMoveControl().strafe(strafingBackwards ? -0.5F : 0.5F,
                    strafingClockwise ? 0.5F : -0.5F);
            npc.lookAt(target, 30.0F, 30.0F);
        } else {
            npc.getLookControl().setLookAt(target, 30.0F, 30.0F);
        }

        if (attackDelay > 0) {
            attackDelay--;
            return;
        }
        // Checking after the countdown means a shot fires on the first tick the delay reaches zero
        // and all three conditions hold.
        if (sees && seeTime >= AIM_TIME && inRange) {
            npc.shootAt(target);
            attackDelay = cooldownFor(gun);
        }
    }

    /** Tick gap between pulls: longer bursts wait longer, plus some random jitter. */
    private int cooldownFor(GunType gun) {
        // For an M16 (burst 3) this is 26 + 18 = 44, plus 0..13 jitter, so 44–57 ticks between
        // shots.
        int base = 26 + gun.burst() * 6;
        return base + npc.getRandom().nextInt(14);
    }
}
