// Bukkit stand-in.
package org.bukkit;

public class World {

	/**
	 * A fixed name, unlike Bukkit's per-world names.
	 */
	public String getName(){
		return "world";
	}
}
