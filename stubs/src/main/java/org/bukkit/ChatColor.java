// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, AQUA, RED, BLUE;

	@Override
	public String toString(){
		return "\u00a7" + "abc9".charAt(ordinal());
	}
}
