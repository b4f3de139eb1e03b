// Part of the stand-in for the game server.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** A type, an amount, a data value and a meta; equals compares all four. */
public class ItemStack {
	private Material type;
	private int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * Protected here; Bukkit's constructor taking a data value is public.
	 */
	protected ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public int getTypeId() {
		return type.getId();
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** A copy of the meta, an empty one where there is none, and null for air. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/** False while there is no name and no lore. */
	public boolean hasItemMeta() {
		return meta != null && (meta.hasDisplayName() || meta.hasLore());
	}

	/** Equal but for the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && data == other.data && Objects.equals(hasItemMeta() ? meta : null, other.hasItemMeta() ? other.meta : null);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, data);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, data);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public String toString() {
		return getTypeId() + " x" + amount + " data " + data + (hasItemMeta() ? " " + meta : "");
	}
}
