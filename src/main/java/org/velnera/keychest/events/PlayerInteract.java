package org.velnera.keychest.events;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.velnera.keychest.Main;
import org.velnera.keychest.commands.CommandAddChest;
import org.velnera.keychest.commands.CommandDelChest;

public class PlayerInteract implements Listener{

	// Log file that saves all locations of chests
	private File log;
	
	public PlayerInteract(){
		log = new File(Main.getPluginFolder(), "log.dat");
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		
		Player player = e.getPlayer();
		// Read before the checks so that adding wins when the player waits in both lists.
		boolean adding = CommandAddChest.addPlayers.contains(player);
		
		// Check if a player that still needs to left click a chest left clicks one
		if(e.getAction() == Action.LEFT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST && (adding || CommandDelChest.delPlayers.contains(player))){
			
			// The cast to Chest relies on the Material.CHEST check above.
			InventoryHolder holder = ((Chest) e.getClickedBlock().getState()).getInventory().getHolder();
			// Only a double chest can be a locked chest
			if(!(holder instanceof DoubleChest)){
				player.sendMessage(ChatColor.RED + "Only a double chest can be a locked chest!");
				return;
			}
			
			// Line of the chest in the log file
			Location loc = ((DoubleChest) holder).getLocation();
			// Must stay in the format InventoryClose parses, e.g. "world,0.5,64.0,0.0" for halves
			// at x 0 and 1.
			String chestLine = loc.getWorld().getName() + "," + loc.getX() + "," + loc.getY() + "," + loc.getZ();
			
			try {
				if(adding){
					// Add the chest to the log file
					FileWriter writer = new FileWriter(log, true);
					writer.write(chestLine + "\n");
					writer.close();
					
					// The player stops waiting only after the write succeeds; on an IOException
					// they still wait and can click again.
					CommandAddChest.addPlayers.remove(player);
					player.sendMessage(ChatColor.GREEN + "This chest is now a locked chest!");
				}else{
					// Write the log file back without the chest
					List<String> lines = Files.readAllLines(log.toPath());
					// Every copy goes, so a chest added twice is fully unlocked.
					lines.removeAll(Collections.singleton(chestLine));
					Files.write(log.toPath(), lines);
					
					CommandDelChest.delPlayers.remove(player);
					player.sendMessage(ChatColor.GREEN + "This chest is no longer a locked chest!");
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
}
