// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {

	private Location left, right;
	private Inventory inventory = new Inventory(54, this);

	/**
	 * Joins two chests into one shared inventory; Bukkit's constructor takes a
	 * DoubleChestInventory.
	 */
	public DoubleChest(Chest left, Chest right){
		this.left = left.location;
		this.right = right.location;
		left.inventory = inventory;
		right.inventory = inventory;
	}

	public Inventory getInventory(){
		return inventory;
	}

	// The middle of its two halves
	public Location getLocation(){
		return new Location(left.getWorld(), (left.getX() + right.getX()) / 2, (left.getY() + right.getY()) / 2, (left.getZ() + right.getZ()) / 2);
	}
}
