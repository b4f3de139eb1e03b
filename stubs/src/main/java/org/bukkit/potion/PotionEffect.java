// Part of the stand-in for the game server.
package org.bukkit.potion;

/**
 * Text format is the stub's, not Bukkit's.
 */
public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		return type + " for " + duration + " ticks, amplifier " + amplifier;
	}
}
