// Part of the stand-in for the game server.
package org.bukkit;

public enum Effect {
	SMOKE, MOBSPAWNER_FLAMES
}
