/*
 * Keeps a per-player PvP flag, stored as the string "true" or "false" in the plugin config under
 * the player's name, and uses it to cancel combat damage. Joining seeds a missing entry from the
 * pvpEnabledByDefault setting, the pvp command flips the sender's entry, and damage events read
 * the entries of both sides. A name list plus a delayed scheduler task enforces a wait between
 * toggles. Every change is written to disk at once with saveConfig.
 */
package com.obvonix.dc.pvptoggle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PvPToggle extends JavaPlugin implements Listener {	
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		// The plugin registers itself as the listener, so its own handlers receive join and damage
		// events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Existing entries are left alone, so a player's earlier choice survives rejoining.
		if (!this.getConfig().contains(e.getPlayer().getName())) {
			this.getConfig().set(e.getPlayer().getName(), this.getConfig().getString("pvpEnabledByDefault"));
			this.saveConfig();
		}
	}
	
	@EventHandler
	public void onAttack(EntityDamageByEntityEvent e) {
		
		if (e.getEntityType() == EntityType.PLAYER) {

			if (e.getDamager().getType() == EntityType.PLAYER) {
				
				// Either side holding "false" blocks the hit, so both must hold some other value
				// for damage to go through.
				if (this.getConfig().getString(e.getEntity().getName()).equals("false") || this.getConfig().getString(e.getDamager().getName()).equals("false")) {
					e.setCancelled(true);
					e.getDamager().sendMessage(ChatColor.RED + "PvP is not enabled for that player!");
				}
				
			}
			
			// For projectiles the damager is the projectile entity itself, so its name is the key
			// that gets looked up.
			if (e.getDamager().getType() == EntityType.ARROW || e.getDamager().getType() == EntityType.TRIDENT || e.getDamager().getType() == EntityType.SPECTRAL_ARROW) {
				
				if (this.getConfig().getString(e.getEntity().getName()) != null && this.getConfig().getString(e.getDamager().getName()) != null) {
					if (this.getConfig().getString(e.getEntity().getName()).equals("false") || this.getConfig().getString(e.getDamager().getName()).equals("false")) {
						e.setCancelled(true);
						e.getDamager().sendMessage(ChatColor.RED + "PvP is not enabled for that player!");
					}
				}
				
				// When only the victim has an entry, the victim's flag alone decides.
				if (this.getConfig().getString(e.getEntity().getName()) != null && this.getConfig().getString(e.getDamager().getName()) == null) {
					if (this.getConfig().getString(e.getEntity().getName()).equals("false")) {
						e.setCancelled(true);
						e.getDamager().sendMessage(ChatColor.RED + "PvP is not enabled for that player!");
					}
				}	
				
			}
			
		}
		
	}
	
	ArrayList<String> cooldowns = new ArrayList<String>();
	
	// cooldown length in server ticks (20 ticks per second)
	int cooldownTicks = (this.getConfig().getInt("cooldownSeconds") * 20);
	int timeLeft;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Names stay in this list while they wait out a toggle, and the task started after a
		// toggle removes them.
		if (!(cooldowns.contains(sender.getName()))) {
			
			if (cmd.getName().equalsIgnoreCase("pvp") && args.length == 0) {
				
				if (this.getConfig().contains(sender.getName())) {
					
					if (sender.hasPermission("pvptoggle.toggle")) {
						// Any stored value other than "false" counts as enabled and becomes
						// "false".
						if (this.getConfig().getString(sender.getName()).equals("false")) {
							this.getConfig().set(sender.getName(), "true");
							this.saveConfig();
							sender.sendMessage(ChatColor.GREEN + "PvP Enabled!");
						} else {
							this.getConfig().set(sender.getName(), "false");
							this.saveConfig();
							sender.sendMessage(ChatColor.GREEN + "PvP Disabled!");
						}
						
						cooldowns.add(sender.getName());
						startCooldown(cooldownTicks);
						
						// Runs once after cooldownTicks ticks, freeing the sender's name and
						// telling them.
						new BukkitRunnable() {
							@Override
							public void run() {
								cooldowns.remove(sender.getName());
								sender.sendMessage(ChatColor.RED + "PvP can be toggled again!");
							}
						}.runTaskLater(this, cooldownTicks);
					}
									
				} else {
					// A sender with no entry is switched on at once, before the permission check
					// and without a cooldown.
					this.getConfig().set(sender.getName(), "true");
					this.saveConfig();
					sender.sendMessage(ChatColor.GREEN + "PvP Enabled!");
				}
				
			}
			
		} else {
			// Reads cooldownSeconds fresh, so after a reload the number shown can differ from the
			// tick count in use.
			sender.sendMessage(ChatColor.RED + "You have to wait " + this.getConfig().getInt("cooldownSeconds") + " seconds between toggling PvP");
		}
		
		if (cmd.getName().equalsIgnoreCase("pvpreload") && args.length == 0 && sender.hasPermission("pvptoggle.reload")) {
			this.reloadConfig();
			sender.sendMessage(ChatColor.GREEN + "[PvP Toggle] Config reloaded!");
		}
		
		return true;
	}
	
	public void startCooldown(int cooldownTicks) {
		// With 100 ticks this leaves timeLeft at 99, and nothing here counts it down further.
		timeLeft = cooldownTicks;
		timeLeft--;
	}
	
	public int getTimeLeft() {
		return timeLeft;
	}
	
}
