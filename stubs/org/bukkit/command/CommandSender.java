// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit.command;

/** The console when it has no name; an op has every permission, anyone else none. */
public class CommandSender {
	private final String name;
	public boolean op;

	public CommandSender(String name) { this.name = name; }

	public void sendMessage(String message) { System.out.println(name == null ? message : "[" + name + "] " + message); }

	public boolean hasPermission(String permission) { return op; }
}
