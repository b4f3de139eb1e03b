// Part of the stand-in for the game server.
package org.bukkit.plugin;

import org.bukkit.Server;

public abstract class Plugin {
	protected Server server;

	public Server getServer() {
		return server;
	}
}
