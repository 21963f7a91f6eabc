// Bukkit stand-in.
package org.bukkit;

public class Location {

	private World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z){
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld(){
		return world;
	}

	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}

	public double getZ(){
		return z;
	}

	@Override
	public boolean equals(Object other){
		// Casts without a check, where Bukkit's equals returns false for other types.
		Location location = (Location) other;
		return world == location.world && x == location.x && y == location.y && z == location.z;
	}
}
