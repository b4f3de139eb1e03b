// Part of the stand-in for the game server.
package org.bukkit.command;

/** A player, or the console. */
public interface CommandSender {
	void sendMessage(String message);
}
