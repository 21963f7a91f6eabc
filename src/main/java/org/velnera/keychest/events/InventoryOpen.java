package org.velnera.keychest.events;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.velnera.keychest.Main;

/**
 * Gates double chests listed in log.dat behind a key and refills them with random loot each time
 * one is opened.
 */
public class InventoryOpen implements Listener{

	// Log file that saves all locations of chests
	private File log;
	
	public InventoryOpen(){
		log = new File(Main.getPluginFolder(), "log.dat");
	}
	
	@SuppressWarnings({ "deprecation", "resource" })
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e){
		
		// Only double chests are checked; a single chest is never locked.
		InventoryHolder holder = e.getInventory().getHolder();
		// Check if the opened Inventory is a double chest
		if(holder instanceof DoubleChest){
			
			Player player = (Player) e.getPlayer();
			DoubleChest chest = ((DoubleChest)holder);
			ItemStack hand = player.getItemInHand();
			
			// Try to read the log file
			try {
				// Set a BufferedReader to the log file
				BufferedReader reader = new BufferedReader(new FileReader(log));
				// List with all locked chest locations
				List<Location> locs = new ArrayList<Location>();
				// Temp var
				String line;
				
				// Add all locations to locs
				while((line = reader.readLine()) != null){
					if(!line.isEmpty()){
						String[] vars = line.split(",");
						// A line is world,x,y,z; an unknown world name gives a null world, so that
						// entry matches no chest.
						locs.add(new Location(Bukkit.getWorld(vars[0]), Float.parseFloat(vars[1]), Float.parseFloat(vars[2]), Float.parseFloat(vars[3])));
					}
				}
				
				// Close BufferedReader
				reader.close();
				
				// Check if opened chest is in locs
				if(locs.contains(chest.getLocation())){
					// Any nether star with lore counts as a key; name and lore text are not
					// compared.
					if(hand.getType().equals(Material.NETHER_STAR)){
						List<String> lore = hand.getItemMeta().getLore();
						if(lore != null){
							// If more than 1 player are viewing the chest, cancel event
							if(chest.getInventory().getViewers().size() == 1){
								// Use up one key
								hand.setAmount(hand.getAmount() - 1);
								// Emptying the stack replaces it with air so no zero-sized item
								// stays in hand.
								if(hand.getAmount() == 0){
									player.setItemInHand(new ItemStack(Material.AIR));
								}

								// Clear inventory
								Inventory chestInv = chest.getInventory();
								// Earlier contents are wiped on every keyed opening.
								chestInv.clear();
								
								// List with all items that can be in chest
								List<ItemStack> items = new ArrayList<ItemStack>();
								// Index of items
								List<Integer> index = new ArrayList<Integer>();
								// Chance of item to show up
								List<Integer> chances = new ArrayList<Integer>();

								// items and chances are parallel: chances.get(i) is the percent
								// chance per unit of items.get(i).
								items.add(new ItemStack(Material.DIAMOND, 32));
								chances.add(20);
								items.add(new ItemStack(Material.GOLDEN_APPLE, 2));
								chances.add(50);
								items.add(new ItemStack(Material.DIAMOND_HELMET, 1));
								chances.add(15);
								items.add(new ItemStack(Material.DIAMOND_CHESTPLATE, 1));
								chances.add(10);
								items.add(new ItemStack(Material.DIAMOND_LEGGINGS, 1));
								chances.add(12);
								items.add(new ItemStack(Material.DIAMOND_BOOTS, 1));
								chances.add(20);
								items.add(new ItemStack(Material.DIAMOND_SWORD, 1));
								chances.add(15);
								items.add(new ItemStack(Material.DIAMOND_SPADE, 1));
								chances.add(20);
								items.add(new ItemStack(Material.DIAMOND_HOE, 1));
								chances.add(25);
								items.add(new ItemStack(Material.DIAMOND_AXE, 1));
								chances.add(15);
								items.add(new ItemStack(Material.DIAMOND_PICKAXE, 1));
								chances.add(10);
								items.add(new ItemStack(Material.COBBLESTONE, 64));
								chances.add(25);
								items.add(new ItemStack(Material.STONE, 64));
								chances.add(25);
								items.add(new ItemStack(Material.LOG, 64));
								chances.add(25);
								items.add(new ItemStack(Material.GOLD_INGOT, 32));
								chances.add(25);
								items.add(new ItemStack(Material.GOLD_BLOCK, 64));
								chances.add(7);
								items.add(new ItemStack(Material.DIAMOND_BLOCK, 64));
								chances.add(7);
								
								// Randomize the items in the chest dispersed through the index
								List<ItemStack> tempItems = new ArrayList<ItemStack>();
								List<Integer> tempChances = new ArrayList<Integer>();
								
								// Set the index to a list of numbers
								for(int i = 0; i < items.size(); i++){
									// Filled with placeholders so set() can write any shuffled
									// slot.
									index.add(i);
									tempItems.add(null);
									tempChances.add(0);
								}
								// Randomize index
								Collections.shuffle(index);
								// For all items an index value is taken and moved to that index in the new tempItems list
								for(int i = 0; i < index.size(); i++){
									// Each item moves with its own chance, keeping the pairs
									// aligned; only the order they are added to the chest changes.
									tempItems.set(index.get(i), items.get(i));
									tempChances.set(index.get(i), chances.get(i));
								}
								
								items = tempItems;
								chances = tempChances;
								
								for(int i = 0; i < items.size(); i++){

									Integer amount = 0;
									// Each unit is rolled on its own, so the expected amount is
									// size times chance: 32 diamonds at 20% average 6.4.
									for(int j = 0; j < items.get(i).getAmount(); j++){
										// Random Number generator
										Integer random = new SecureRandom().nextInt(100);
										// Count this unit if the roll is under the item's chance
										if(random < chances.get(i)){
											amount += 1;
										}
									}
									items.get(i).setAmount(amount);
									
									// Items that rolled zero are left out.
									if(items.get(i).getAmount() > 0){
										// Add item to chest
										chestInv.addItem(items.get(i));
									}
								}
							}else{
								e.setCancelled(true);
								player.sendMessage(ChatColor.RED + "Wait until the player is finished using it!");
							}
						}else{
							e.setCancelled(true);
							player.sendMessage(ChatColor.RED + "You need a key to open the chest!");
						}
					}else{
						e.setCancelled(true);
						player.sendMessage(ChatColor.RED + "You need a key to open the chest!");
					}
				}
				
			} catch (IOException e1) {
				// If log.dat can't be read, nothing is cancelled and the chest opens as usual.
				e1.printStackTrace();
			}
		}
	}
}
