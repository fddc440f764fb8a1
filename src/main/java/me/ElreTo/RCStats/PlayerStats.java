/*
 * On a player's first join, tells notified players today's new-join count and creates an empty
 * marker file named with the date and the player's UUID under players/. Commands later counts
 * these files by date.
 */
package me.ElreTo.RCStats;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerStats implements Listener{
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) throws IOException{
		Player p = event.getPlayer();
		
		Calendar calendar = Calendar.getInstance();
        	Date date = calendar.getTime();
        	
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd").format(date);
        
        if(p.hasPlayedBefore() == false){
        	
        	// The count is taken before this player's file exists, hence the +1. This call also
        	// prunes old files.
        	int amount = Commands.getNewPlayers(timeStamp);
        	Debug.say("§7Unique joins today: §b" + (amount+1));
        	
        	File file = new File(Main.plugin.getDataFolder(), "players/" + timeStamp + "_" + p.getUniqueId().toString() + ".yml");
        	// Creates the players folder on first use. createNewFile leaves an existing file
        	// untouched.
        	file.getParentFile().mkdirs();
    		file.createNewFile();
        }
	}
}
