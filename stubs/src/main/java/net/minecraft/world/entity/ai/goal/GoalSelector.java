// Stand-in for the host (Minecraft), not served here: written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Runs goals by priority: a running goal keeps its flags from goals of a later priority. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                entry.running = false;
                entry.goal.stop();
            }
        }
        for (Entry entry : goals) {
            if (!entry.running && !blocked(entry) && entry.goal.canUse()) {
                entry.running = true;
                entry.goal.start();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    /**
     * A running goal is never interrupted in this stub; Minecraft lets a goal of strictly earlier
     * priority take over shared flags from an interruptible running goal.
     */
    private boolean blocked(Entry candidate) {
        for (Entry other : goals) {
            if (other != candidate && other.running && other.priority <= candidate.priority
                    && !Collections.disjoint(other.goal.getFlags(), candidate.goal.getFlags())) {
                return true;
            }
        }
        return false;
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
