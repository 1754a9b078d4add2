// Stand-in for Bukkit's Bukkit.
package org.bukkit;

public class Bukkit {

	@lombok.Getter
	static Server server = new Server();

}
