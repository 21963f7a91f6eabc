// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	GREEN, AQUA, RED, BLUE;

	// No colours on the console
	@Override
	public String toString(){
		return "";
	}
}
