package org.velnera.keychest.events;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.DoubleChest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.InventoryHolder;
import org.velnera.keychest.Main;

public class InventoryClose implements Listener{

	// Log file that saves all locations of chests
	private File log;
	
	public InventoryClose(){
		// The same log.dat that PlayerInteract writes, in the plug-in's data folder.
		log = new File(Main.getPluginFolder(), "log.dat");
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		
		InventoryHolder holder = e.getInventory().getHolder();
		// Check if the closed Inventory is a double chest
		if(holder instanceof DoubleChest){
			
			DoubleChest chest = ((DoubleChest)holder);
			
			// Try to read the log file
			try {
				// Each non-empty line is "world,x,y,z" as PlayerInteract writes it, giving the
				// middle of the two halves, e.g. 0.5 for halves at x 0 and 1.
				for(String line : Files.readAllLines(log.toPath())){
					if(!line.isEmpty()){
						String[] vars = line.split(",");
						// A locked chest keeps nothing after it is closed
						if(new Location(Bukkit.getWorld(vars[0]), Float.parseFloat(vars[1]), Float.parseFloat(vars[2]), Float.parseFloat(vars[3])).equals(chest.getLocation())){
							chest.getInventory().clear();
						}
					}
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
