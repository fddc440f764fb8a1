/*
 * Reports how many new players joined on each recent day, counting one marker file per new player
 * and deleting old ones as it goes. The command handler formats today's date, then calls
 * getNewPlayers for today and for each earlier day to be shown, and names each day through
 * getDayFromInt. getNewPlayers scans the players folder, counts file names containing the
 * requested date and deletes files dated neither today nor in the previous 31 days. Because of
 * that, each count also prunes the folder.
 */
package me.ElreTo.RCStats;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{	
	/**
	 * Maps 1 to 7 onto Monday to Sunday and treats 0 as Sunday. Callers pass Calendar.DAY_OF_WEEK
	 * minus 1, so Sunday (1) becomes 0, then 7, then "Sunday", and Monday (2) becomes 1, then
	 * "Monday".
	 */
	public static String getDayFromInt(Integer day){
		if(day == 0){
			day = 7;
		}
		
		// Any input outside 0 to 7 returns this literal text.
		String toReturn = "null";
		
		if(day == 1){
			toReturn = "Monday";
		}
		if(day == 2){
			toReturn = "Tuesday";
		}
		if(day == 3){
			toReturn = "Wednesday";
		}
		if(day == 4){
			toReturn = "Thursday";
		}
		if(day == 5){
			toReturn = "Friday";
		}
		if(day == 6){
			toReturn = "Saturday";
		}
		if(day == 7){
			toReturn = "Sunday";
		}
		
		return toReturn;
	}
	
	/**
	 * Counts files whose names contain dateStamp anywhere, ignoring case. Pruning ignores
	 * dateStamp and uses only the current date.
	 */
	public static int getNewPlayers(String dateStamp){
		int amount = 0;
		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();
		
		String timeStamp = new SimpleDateFormat("yyyy-MM-dd").format(date);
		
		File folder = new File(Main.plugin.getDataFolder(), "players/");
		File[] listOfFiles = folder.listFiles();
		// listFiles gives null when the folder is absent or is not a directory, so nothing is
		// counted or deleted before the first marker file exists.
		if (listOfFiles == null) {
			return 0;
		}

		for (File file : listOfFiles) {
		    if (file.isFile()) {
		    	boolean isNew = false;
		        if(file.getName().toLowerCase().contains(dateStamp.toLowerCase())){
		        	amount++;
		        }
		        
		        if(file.getName().toLowerCase().contains(timeStamp.toLowerCase())){
		        	isNew = true;
		        }
		        
		        // Files not dated today or within the last 31 days are deleted
		        calendar.setTime(date);
		        // The calendar is reset to now for each file because this loop moves it back. The
		        // loop checks yesterday through 31 days ago.
		        for(int i = 0; i < 31; i++){
		        	calendar.add(Calendar.DATE, -1);
		        	String date_ = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		        	if(file.getName().toLowerCase().contains(date_.toLowerCase())){
			        	isNew = true;
			        }
		        }
		        
		        // Deletion comes after counting, so a file still counts toward this call's amount
		        // even if it is then removed.
		        if(isNew != true){
		        	file.delete();
		        }
		    }
		}
		
		return amount;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("rcstats")){
            if(sender.hasPermission("rcstats.cmd.rcstats")){
            	Calendar calendar = Calendar.getInstance();
            			Date date = calendar.getTime();
            	
            	String timeStamp = new SimpleDateFormat("yyyy-MM-dd").format(date);
            	String currentTime = new SimpleDateFormat("HH:mm:ss").format(date);
            	// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the minus 1 below suits
            	// getDayFromInt.
            	int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            	
            	sender.sendMessage("§8[§3RC§8]§7 §8§m----------------------------------------------");
            	sender.sendMessage("§8[§3RC§8]§7 Date: §b" + timeStamp);
            	sender.sendMessage("§8[§3RC§8]§7 Time: §b" + currentTime);
            	sender.sendMessage("§8[§3RC§8]§7 §8§m----------------------------------------------");
            	sender.sendMessage("§8[§3RC§8]§7 New address joins:");
            	
            	// getNewPlayers is called again to print the count, so the folder is scanned and
            	// pruned twice.
            	if(getNewPlayers(timeStamp) > 0){
            		sender.sendMessage("§8[§3RC§8]§7 " + timeStamp + ": §b" + getNewPlayers(timeStamp) + " §7" + getDayFromInt(dayOfWeek - 1));
            	}else{
            		sender.sendMessage("§8[§3RC§8]§7 No new playerjoins: §7" + getDayFromInt(dayOfWeek - 1));
            	}
            	
            	calendar.setTime(date);
            	int daysToShow = 7;
            	// days-shown defaults to 7 and is clamped to the range 1 to 30. For example, 45
            	// becomes 30 and 0 becomes 1.
            	if(Main.config.contains("days-shown")){
            		daysToShow = Main.config.getInt("days-shown");
            	}
            	
            	if(daysToShow > 30){
            		daysToShow = 30;
            	}
            	
            	if(daysToShow < 1){
            		daysToShow = 1;
            	}
            	
            	// Today's line is already printed, so only the rest are older days. The default of
            	// 7 gives 6 earlier days, and 1 gives none.
            	daysToShow = daysToShow - 1;
            	
            	if(daysToShow > 0){
	            	for(int i = 0; i < daysToShow; i++){
		            	// The calendar steps back before formatting, so the first line printed is
		            	// yesterday.
		            	calendar.add(Calendar.DATE, -1);
		            	String date_ = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
		            	int dayOfWeek_ = calendar.get(Calendar.DAY_OF_WEEK);
		            	
		            	if(getNewPlayers(date_) > 0){
		            		sender.sendMessage("§8[§3RC§8]§7 " + date_ + ": §b" + getNewPlayers(date_) + " §7" + getDayFromInt(dayOfWeek_ - 1));
		            	}else{
		            		sender.sendMessage("§8[§3RC§8]§7 No new playerjoins: §7" + getDayFromInt(dayOfWeek_ - 1));
		            	}
	            	}
            	}
            	
            	sender.sendMessage("§8[§3RC§8]§7 §8§m----------------------------------------------");
            }else{
            	sender.sendMessage("§8[§3RC§8]§7 You do not have permission for this!");
            }
            // Returning true for rcstats, even when permission is denied, keeps Bukkit from
            // printing the usage text. Other commands get false.
            return true;
        }
        
        return false;
	}

}
