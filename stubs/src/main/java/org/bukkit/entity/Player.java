// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private String name;
	private GameMode gameMode;
	/**
	 * Null holder, where a Bukkit player's inventory is held by the player.
	 */
	private Inventory inventory = new Inventory(36, null);

	public Player(String name, GameMode gameMode){
		this.name = name;
		this.gameMode = gameMode;
	}

	public void sendMessage(String message){
		System.out.println(name + " <- " + message);
	}

	public GameMode getGameMode(){
		return gameMode;
	}

	public Inventory getInventory(){
		return inventory;
	}

	// The held item is the first slot
	public ItemStack getItemInHand(){
		ItemStack hand = inventory.getContents()[0];
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	public void setItemInHand(ItemStack item){
		inventory.getContents()[0] = item;
	}
}
