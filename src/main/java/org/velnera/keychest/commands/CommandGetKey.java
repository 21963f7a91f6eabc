/*
 * Builds one nether star with a display name and lore and adds it to the sending player's
 * inventory, while non-player senders only get an error message.
 */
package org.velnera.keychest.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandGetKey implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("getkey")){
			
			// Check if SENDER is a player
			if(sender instanceof Player){
				
				// Set the command sender as player
				Player player = (Player) sender;
				
				// Get inventory of player
				Inventory inv = player.getInventory();
				
				// Create a Key
				ItemStack key = new ItemStack(Material.NETHER_STAR, 1);
				ItemMeta keyMeta = key.getItemMeta();
				
				keyMeta.setDisplayName(ChatColor.AQUA + "Chest Key!");
				List<String> lore = new ArrayList<String>();
				// The chest opening listener accepts a held nether star only if its lore is
				// non-null, so this lore is what lets the star work as a key.
				lore.add(ChatColor.BLUE + "Key to open the Locked Chests!");
				keyMeta.setLore(lore);
				// getItemMeta hands back a copy, so the edited meta must be set back for the name
				// and lore to apply.
				key.setItemMeta(keyMeta);
				
				// Add Key to player inventory
				inv.addItem(key);
			}else{
				sender.sendMessage(ChatColor.RED + "This is an in-game command only!");
			}
		}
		// Returns true on every path, so Bukkit never prints the command's usage message.
		return true;
	}

}
