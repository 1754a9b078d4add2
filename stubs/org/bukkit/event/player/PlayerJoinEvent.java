// Stand-in for Bukkit's PlayerJoinEvent.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

@lombok.Value
public class PlayerJoinEvent {

	CommandSender player;

}
