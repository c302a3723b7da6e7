/* Stand-in for Minecraft's PathNavigation: no pathfinding, a straight line to the goal. */
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    /** How near the goal counts as arrived, in blocks. */
    private static final double ARRIVED = 0.5D;
    private final Mob mob;
    @Nullable
    private Vec3 goal;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Always returns true and aims at where the entity stands now; Minecraft returns false when no
     * path is found.
     */
    public boolean moveTo(Entity entity, double speedModifier) {
        this.goal = entity.position();
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean isDone() {
        return goal == null;
    }

    public void stop() {
        goal = null;
    }

    public void tick() {
        if (goal == null) return;
        if (mob.position().distanceToSqr(goal) <= ARRIVED * ARRIVED) {
            goal = null;
        } else {
            mob.getMoveControl().setWantedPosition(goal.x, goal.y, goal.z, speedModifier);
        }
    }
}
