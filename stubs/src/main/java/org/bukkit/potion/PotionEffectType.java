// Part of the stand-in for the game server.
package org.bukkit.potion;

public enum PotionEffectType {
	/**
	 * Only SLOW exists; Bukkit defines many more types.
	 */
	SLOW
}
