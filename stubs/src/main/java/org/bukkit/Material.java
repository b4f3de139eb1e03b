// Part of the stand-in for the game server.
package org.bukkit;

public enum Material {
	AIR(0), OBSIDIAN(49), ICE(79), IRON_AXE(258), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STICK(280),
	SULPHUR(289), SUGAR(353), GHAST_TEAR(370), BLAZE_POWDER(377), MAGMA_CREAM(378), EMERALD(388), NETHER_STAR(399),
	GOLD_RECORD(2256), GREEN_RECORD(2257), RECORD_9(2264), RECORD_12(2267);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** Null for an id that no material has. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
