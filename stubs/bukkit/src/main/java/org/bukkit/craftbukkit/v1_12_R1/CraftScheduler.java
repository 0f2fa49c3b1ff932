// Stand-in Bukkit game server (stubs/bukkit): a plain console server, not a game.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Timers run on the main thread at each tick (20 a second); async tasks on another thread. */
public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "async");
        thread.setDaemon(true);
        return thread;
    });
    private long currentTick;

    private static final class Task implements BukkitTask {
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextRun;

        private Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, currentTick + Math.max(0, delay), period);
        tasks.add(task);
        return task;
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        async.execute(() -> {
            try {
                runnable.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
        return new Task(plugin, runnable, -1, -1);
    }

    @Override
    public void cancelTasks(Plugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

    /** One tick: runs each timer that is due. */
    public void tick() {
        currentTick++;
        for (Task task : tasks) {
            if (task.nextRun <= currentTick && tasks.contains(task)) {
                task.nextRun = currentTick + Math.max(1, task.period);
                try {
                    task.runnable.run();
                } catch (Throwable e) {
                    Bukkit.getConsoleSender().sendMessage("Task for " + task.plugin + " generated an exception: " + e);
                    e.printStackTrace();
                }
            }
        }
    }

    public void shutdown() { async.shutdownNow(); }
}
