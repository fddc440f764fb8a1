/*
 * Sends a prefixed message to online players holding rcstats.notify, unless the config has
 * notify-onjoin set to false.
 */
package me.ElreTo.RCStats;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Debug {
	public static void say(String message){
		for(Player player : Bukkit.getOnlinePlayers()){
			if(player.hasPermission("rcstats.notify") == true){
				boolean notify = true;
				if(Main.config.contains("notify-onjoin") == true){
					notify = Main.config.getBoolean("notify-onjoin");
				}
				
				if(notify == true){
					player.sendMessage("§8[§3RC§8] " + message);
				}
			}
		}
	}
}
