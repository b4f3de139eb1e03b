// Part of the stand-in for the game server.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), GOLD('6'), AQUA('b'), GREEN('a'), GRAY('7'), ITALIC('o'), DARK_AQUA('3'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
