// Part of the stand-in for the game server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(String name, Location location) {
		super(name, location);
	}

	public void damage(double amount, Entity source) {
		// Health can go below zero here; Bukkit's never drops under zero.
		health -= amount;
		getWorld().print(this + " takes " + amount + " damage from " + source + ", health " + health);
		if (health <= 0) {
			getWorld().print(this + " dies");
			remove();
		}
	}

	public boolean addPotionEffect(PotionEffect effect) {
		getWorld().print(this + " gets " + effect);
		return true;
	}
}
