// Stand-in for Bukkit's CommandSender: a player or a projectile.
package org.bukkit.command;

import java.util.*;
import org.bukkit.entity.EntityType;

@lombok.Data
public class CommandSender {

	final String name;

	final EntityType type;

	public final Set<String> permissions = new HashSet<>();

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Prints to stdout instead of messaging.
	 */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

}
