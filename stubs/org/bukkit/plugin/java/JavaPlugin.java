// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;

	/** Called by the server before onEnable, with the commands that plugin.yml lists. */
	public void init(File dataFolder, Map<String, ?> listed) {
		this.dataFolder = dataFolder;
		listed.keySet().forEach(name -> commands.put(name, new Command(name)));
	}

	public void onEnable() {}

	public File getDataFolder() { return dataFolder; }

	public Command getCommand(String name) { return commands.get(name); }

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) {
				Files.copy(in, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Rereads config.yml on every call, throws if the file is missing, and takes no defaults from
	 * the jar, unlike Bukkit, which caches the config and adds jar defaults.
	 */
	public FileConfiguration getConfig() {
		try {
			return new FileConfiguration(new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
