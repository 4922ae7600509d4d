/*
 * Stand-in for the Bukkit API: a plug-in, its plugin.yml, and its config.yml in plugins/<name>.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final File dataFolder = new File(Bukkit.getServer().getWorldContainer(), "plugins/" + getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * A plain named logger here; Bukkit's PluginLogger prefixes each message with the plug-in
	 * name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Read or YAML errors propagate here; Bukkit logs them and loads an empty config.
	 */
	public void reloadConfig() {
		try(InputStream in = configFile.exists() ? Files.newInputStream(configFile.toPath()) : null; InputStream defaults = getResource("config.yml")) {
			config = new FileConfiguration(in, new FileConfiguration(defaults, null));
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if(!configFile.exists()) {
				dataFolder.mkdirs();
				Files.copy(getResource("config.yml"), configFile.toPath());
			}
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
