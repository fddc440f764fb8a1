// Stand-in for the Bukkit API of a Minecraft server; no registry here serves it.
package org.bukkit.event;

public interface Listener {
}
