// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;

@lombok.Data
public class EntityDamageByEntityEvent {

	/**
	 * Holds no damage amount or cause, unlike Bukkit's event.
	 */
	final CommandSender damager;

	final CommandSender entity;

	boolean cancelled;

	public EntityType getEntityType() {
		return entity.getType();
	}

}
