// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {

	private ItemStack[] contents;
	private InventoryHolder holder;
	private List<Player> viewers = new ArrayList<Player>();

	public Inventory(int size, InventoryHolder holder){
		contents = new ItemStack[size];
		this.holder = holder;
	}

	// Put the item in the first empty slot or on a stack of its kind
	public void addItem(ItemStack item){
		// Stacks grow without limit here; Bukkit caps them and returns leftovers.
		for(int i = 0; i < contents.length; i++){
			if(contents[i] == null || contents[i].getType() == Material.AIR){
				contents[i] = item;
				return;
			}else if(contents[i].getType() == item.getType()){
				contents[i].setAmount(contents[i].getAmount() + item.getAmount());
				return;
			}
		}
	}

	public void clear(){
		Arrays.fill(contents, null);
	}

	public ItemStack[] getContents(){
		return contents;
	}

	public List<Player> getViewers(){
		return viewers;
	}

	public InventoryHolder getHolder(){
		return holder;
	}
}
