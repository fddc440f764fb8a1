// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final Set<Player> online = new LinkedHashSet<>();
	static PluginManager pluginManager;

	public static Collection<Player> getOnlinePlayers() { return online; }

	public static PluginManager getPluginManager() { return pluginManager; }
}
