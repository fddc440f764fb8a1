// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final UUID uniqueId;
	public boolean playedBefore;

	public Player(String name) {
		super(name);
		uniqueId = UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPlayedBefore() { return playedBefore; }

	public UUID getUniqueId() { return uniqueId; }
}
