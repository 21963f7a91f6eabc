package org.velnera.keychest;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.velnera.keychest.commands.CommandAddChest;
import org.velnera.keychest.commands.CommandDelChest;
import org.velnera.keychest.commands.CommandGetKey;
import org.velnera.keychest.events.InventoryClose;
import org.velnera.keychest.events.InventoryOpen;
import org.velnera.keychest.events.PlayerInteract;

public class Main extends JavaPlugin{
	
	// Folder that stores all plugin data
	private static File dataFolder;
	
	/**
	 * The data folder must be set before InventoryOpen is built, since its constructor reads
	 * getPluginFolder().
	 */
	public void onEnable(){
		// Set PluginManager
		PluginManager pm = Bukkit.getPluginManager();
		
		// Get plugin folder
		dataFolder = getDataFolder();
		
		// Register events
		pm.registerEvents(new InventoryOpen(), this);
		pm.registerEvents(new InventoryClose(), this);
		pm.registerEvents(new PlayerInteract(), this);

		// Register commands
		getCommand("getkey").setExecutor(new CommandGetKey());
		getCommand("addchest").setExecutor(new CommandAddChest());
		getCommand("delchest").setExecutor(new CommandDelChest());
		
		// Check if plugin folder exists, otherwise make it
		if(!dataFolder.exists()){
			// On a first start only the folder is made; log.dat is created on a later enable.
			dataFolder.mkdir();
		}else{
			// If plugin folder exists, check if log file exists, otherwise make it
			File log = new File(this.getDataFolder(), "log.dat");
			if(!log.exists()){
				try {
					log.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// Getter for plugin folder
	public static File getPluginFolder(){
		// Null until onEnable has run.
		return dataFolder;
	}
}
