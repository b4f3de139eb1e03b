// Part of the stand-in for the game server.
package org.bukkit.event;

public interface Listener {
}
