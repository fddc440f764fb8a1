// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then reads stdin.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public static void main(String[] args) throws Exception {
		run(new File("."), System.in);
	}

	/** Lines: "join NAME", "op NAME", "NAME /command args", or "/command args" as the console. */
	public static void run(File serverFolder, InputStream in) throws Exception {
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.online.clear();
		Bukkit.pluginManager = new PluginManager();
		plugin.init(new File(serverFolder, "plugins/" + description.get("name")), (Map<String, ?>) description.get("commands"));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		CommandSender console = new CommandSender(null);
		console.op = true;
		for (Scanner input = new Scanner(in); input.hasNextLine();) {
			String line = input.nextLine();
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("join")) {
					Player player = players.computeIfAbsent(words[1], Player::new);
					// A player counts as having played before only after an earlier join in the
					// same run, unlike a real server, which keeps that record in saved player data
					// across restarts.
					player.playedBefore = !Bukkit.online.add(player);
					Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
				} else if (words[0].equals("op")) {
					players.computeIfAbsent(words[1], Player::new).op = true;
				} else if (!line.isBlank()) {
					int at = words[0].startsWith("/") ? 0 : 1;
					Command command = words[at].startsWith("/") ? plugin.getCommand(words[at].substring(1)) : null;
					if (command == null) {
						System.out.println("Unknown command");
					} else {
						command.execute(at == 0 ? console : players.get(words[0]), Arrays.copyOfRange(words, at + 1, words.length));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
