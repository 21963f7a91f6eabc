package org.velnera.keychest.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Queues a survival-mode player to pick a chest to unlock; a player can't wait to add and delete
 * at once.
 */
public class CommandDelChest implements CommandExecutor {
	
	// Saved in memory list with all players that run this function and still need to left click a chest for it
	public static List<Player> delPlayers = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("delchest")){

			// Check if SENDER is a player
			if(sender instanceof Player){
				
				// Set the command sender as player
				Player player = (Player) sender;

				// Check if it's in survival mode
				if(player.getGameMode().equals(GameMode.SURVIVAL)){
					
					// Check if player is already busy adding a Locked Chest
					if(!CommandAddChest.addPlayers.contains(player)){
						
						// Add player to list and send them correct message
						player.sendMessage(ChatColor.GREEN + "Left click a chest to remove it as a locked chest!");
						// Only the add queue is checked, so running this twice lists the player
						// twice.
						delPlayers.add(player);
					}else{
						
						// Send them error if they are still busy adding a chest
						player.sendMessage(ChatColor.RED + "First finish adding a chest!");
					}
				}else{
					
					// Send them error if they need to be in survival mode
					player.sendMessage(ChatColor.RED + "You have to be in Survival to use this command!");
				}
			}else{
				sender.sendMessage(ChatColor.RED + "This is an in-game command only!");
			}
		}
		// Always true, so Bukkit never prints the usage text.
		return true;
	}

}
