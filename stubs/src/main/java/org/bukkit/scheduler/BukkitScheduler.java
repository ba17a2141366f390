// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Runnable> queue = new ArrayList<>();

    /**
     * Returns nothing, while Bukkit's runTask returns a BukkitTask.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { queue.add(task); }

    public void tick() {
        for (int queued = queue.size(); queued > 0; queued--) {
            queue.remove(0).run();
        }
    }
}
