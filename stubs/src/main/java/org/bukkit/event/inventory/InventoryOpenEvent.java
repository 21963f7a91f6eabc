// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent {

	private Player player;
	private Inventory inventory;
	private boolean cancelled;

	/**
	 * Takes a player and inventory, where Bukkit's takes an InventoryView.
	 */
	public InventoryOpenEvent(Player player, Inventory inventory){
		this.player = player;
		this.inventory = inventory;
	}

	public Inventory getInventory(){
		return inventory;
	}

	public Player getPlayer(){
		return player;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
