// Stand-in for Bukkit's Command.
package org.bukkit.command;

@lombok.Value
public class Command {

	String name;

}
