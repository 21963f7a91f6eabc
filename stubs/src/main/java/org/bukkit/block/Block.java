// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private Material type;
	private BlockState state;

	public Block(Material type, BlockState state){
		this.type = type;
		this.state = state;
	}

	public Material getType(){
		return type;
	}

	/**
	 * Returns the same object each call, where Bukkit gives a fresh snapshot.
	 */
	public BlockState getState(){
		return state;
	}
}
