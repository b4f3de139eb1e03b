// Part of the stand-in for the game server.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** The one world: it holds the entities and prints what happens in it. There are no blocks. */
public class World {
	private final Server server;
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(Server server) {
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	/** The living entities, in the order they came. */
	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<Entity>(entities);
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public Item dropItem(Location location, ItemStack item) {
		print("item " + item + " dropped at " + location);
		return addEntity(new Item(location.clone(), item.clone()));
	}

	public void createExplosion(Location location, float power) {
		// Only prints; unlike Bukkit, nothing nearby is damaged or pushed.
		print("explosion at " + location + ", power " + power);
	}

	public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		print("explosion at " + new Location(this, x, y, z, 0, 0) + ", power " + power + ", fire " + setFire + ", breaks blocks " + breakBlocks);
	}

	public void strikeLightning(Location location) {
		print("lightning strikes at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		print("effect " + effect + " at " + location);
	}

	public void print(String line) {
		server.print(line);
	}
}
