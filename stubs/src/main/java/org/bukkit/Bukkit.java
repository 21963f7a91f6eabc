// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static PluginManager pluginManager = new PluginManager();
	private static World world = new World();

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	/**
	 * Any name gives the one world, where Bukkit gives null for an unknown name.
	 */
	public static World getWorld(String name){
		return world;
	}
}
