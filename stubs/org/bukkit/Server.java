// Stand-in for a Minecraft server.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.EntityType;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	List<Listener> listeners = new ArrayList<>();

	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	@lombok.SneakyThrows
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public CommandSender join(String name, String... permissions) {
		CommandSender player = new CommandSender(name, EntityType.PLAYER);
		player.permissions.addAll(List.of(permissions));
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void hit(CommandSender damager, CommandSender victim) {
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, victim);
		callEvent(event);
		System.out.println(damager.getName() + " hits " + victim.getName() + (event.isCancelled() ? " in vain" : ""));
	}

}
