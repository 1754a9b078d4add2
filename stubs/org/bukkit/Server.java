// Stand-in for a Minecraft server; main loads the plugin and plays an example.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.EntityType;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	List<Listener> listeners = new ArrayList<>();

	/**
	 * Returns the server itself, whereas Bukkit returns a separate plugin manager.
	 */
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
				// Handlers run in getMethods order, with no priorities or ignoreCancelled, unlike
				// Bukkit.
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

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"))).getString("main")).getConstructor().newInstance();
		plugin.onEnable();
		Server server = Bukkit.getServer();
		CommandSender alex = server.join("Alex", "pvptoggle.toggle");
		CommandSender sam = server.join("Sam", "pvptoggle.reload");
		String[] none = {};
		server.hit(sam, alex);
		plugin.onCommand(alex, new Command("pvp"), "pvp", none);
		server.hit(sam, alex);
		server.hit(alex, sam);
		server.hit(new CommandSender("Arrow", EntityType.ARROW), alex);
		plugin.onCommand(alex, new Command("pvp"), "pvp", none);
		plugin.onCommand(sam, new Command("pvp"), "pvp", none);
		plugin.onCommand(sam, new Command("pvpreload"), "pvpreload", none);
	}

}
