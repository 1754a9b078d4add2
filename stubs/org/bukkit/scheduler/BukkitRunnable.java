// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable extends TimerTask {

	public void runTaskLater(JavaPlugin plugin, long ticks) {
		// Runs on a daemon timer thread, not on Bukkit's main server thread.
		new Timer(true).schedule(this, ticks * 50);
	}

}
