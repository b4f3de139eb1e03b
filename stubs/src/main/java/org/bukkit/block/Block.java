// Part of the stand-in for the game server.
package org.bukkit.block;

import org.bukkit.Location;

/** The block that holds a location; it has no type, since the world has no blocks. */
public class Block {
	private final Location location;

	public Block(Location at) {
		location = new Location(at.getWorld(), Math.floor(at.getX()), Math.floor(at.getY()), Math.floor(at.getZ()), 0, 0);
	}

	public Location getLocation() {
		return location.clone();
	}

	public int getX() {
		return (int) location.getX();
	}

	public int getY() {
		return (int) location.getY();
	}

	public int getZ() {
		return (int) location.getZ();
	}
}
