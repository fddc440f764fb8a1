// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) { this.values = values == null ? Map.of() : values; }

	public boolean contains(String path) { return values.containsKey(path); }

	public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
