// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;

public class JavaPlugin {

	/**
	 * Set directly by Console, while Bukkit's field is private.
	 */
	public File dataFolder;
	public Map<String, Command> commands;

	public void onEnable(){
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Command getCommand(String name){
		return commands.get(name);
	}
}
