// Part of the stand-in for the game server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final String name;
	private final UUID id = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	public Entity(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public Vector getVelocity() {
		return velocity;
	}

	/** Items fly with it; anything else is pushed, which is printed. */
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		if (!(this instanceof Item)) getWorld().print(this + " is pushed by " + velocity);
	}

	public void setFireTicks(int ticks) {
		// Only prints; unlike Bukkit, nothing is stored and no damage follows.
		getWorld().print(this + " burns for " + ticks + " ticks");
	}

	public UUID getUniqueId() {
		return id;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
	}

	/** The other entities in the box that reaches x, y and z blocks out from this one. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity other : getWorld().getEntities()) {
			Location at = other.location;
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y && Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	@Override
	public String toString() {
		return name;
	}
}
