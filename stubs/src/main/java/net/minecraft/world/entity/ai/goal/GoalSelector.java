/*
 * Stand-in for Minecraft's GoalSelector. Each tick it stops running goals that may not go on,
 * starts goals that may run and whose flags are free or held by a goal of lower priority (a
 * higher number), and ticks the running ones.
 */
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
    }

    public void tick() {
        for (Wrapped wrapped : goals) {
            if (wrapped.running && !wrapped.goal.canContinueToUse()) wrapped.stop();
        }
        locks.values().removeIf(wrapped -> !wrapped.running);
        for (Wrapped wrapped : goals) {
            if (!wrapped.running && wrapped.goal.getFlags().stream().allMatch(flag -> !locks.containsKey(flag)
                    || locks.get(flag).priority > wrapped.priority) && wrapped.goal.canUse()) {
                for (Goal.Flag flag : wrapped.goal.getFlags()) {
                    Wrapped holder = locks.put(flag, wrapped);
                    if (holder != null && holder.running) holder.stop();
                }
                wrapped.running = true;
                wrapped.goal.start();
            }
        }
        for (Wrapped wrapped : goals) {
            if (wrapped.running) wrapped.goal.tick();
        }
    }

    private static final class Wrapped {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private void stop() {
            running = false;
            goal.stop();
        }
    }
}
