/*
 * On enable, stores itself and its config in static fields, writing the bundled default config.yml
 * first if none exists, then registers the rcstats executor and the join listener.
 */
package me.ElreTo.RCStats;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public static Main plugin;
	public static FileConfiguration config;
	
	@Override
	public void onEnable(){
		plugin = this;
		saveDefaultConfig();
		config = getConfig();
		
		getCommand("rcstats").setExecutor(new Commands());
		Bukkit.getPluginManager().registerEvents(new PlayerStats(), this);
	}
}
