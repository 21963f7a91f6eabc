// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {

	/**
	 * There is no getLocation, unlike Bukkit, so DoubleChest reads this field directly.
	 */
	Location location;
	Inventory inventory = new Inventory(27, this);

	public Chest(Location location){
		this.location = location;
	}

	public Inventory getInventory(){
		return inventory;
	}
}
