// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;

public abstract class JavaPlugin {

	/**
	 * The folder is named after the class, not after the plugin.yml name as in Bukkit.
	 */
	File file = new File("plugins/" + getClass().getSimpleName(), "config.yml");

	YamlConfiguration config;

	public YamlConfiguration getConfig() {
		if (config == null) {
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
		}
		return config;
	}

	public void reloadConfig() {
		config = null;
	}

	@lombok.SneakyThrows
	public void saveConfig() {
		file.getParentFile().mkdirs();
		getConfig().save(file);
	}

	public void saveDefaultConfig() {
		if (!file.exists()) {
			saveConfig();
		}
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}

}
