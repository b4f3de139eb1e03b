// Part of the stand-in for the game server.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends HumanEntity implements CommandSender {
	private boolean op;

	public Player(String name, Location location) {
		super(name, location);
	}

	@Override
	public void sendMessage(String message) {
		getWorld().print("[" + getName() + "] " + message);
	}

	/** An op has every permission; anyone else what plugin.yml's defaults give. */
	public boolean hasPermission(String name) {
		return op || getWorld().getServer().permissionDefault(name);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	/** The block distance blocks along the look; the world has no blocks to stop it sooner. */
	public Block getTargetBlock(HashSet<Byte> transparent, int distance) {
		Vector step = getLocation().getDirection().multiply(distance);
		return new Block(getLocation().add(step.getX(), step.getY(), step.getZ()));
	}
}
