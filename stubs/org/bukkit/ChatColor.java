// Stand-in for Bukkit's ChatColor.
package org.bukkit;

@lombok.RequiredArgsConstructor
public enum ChatColor {

	/**
	 * Only two colours exist in this stub, unlike Bukkit's full set.
	 */
	RED('c'), GREEN('a');

	final char code;

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
