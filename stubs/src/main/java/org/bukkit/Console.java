// Minecraft server stand-in: loads the plug-in, turns typed lines into commands and events.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static JavaPlugin plugin;
	public static Map<String, Player> players = new HashMap<String, Player>();
	public static Map<String, Chest> chests = new HashMap<String, Chest>();
	private static Map<Player, Inventory> open = new HashMap<Player, Inventory>();

	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			run(in.nextLine());
		}
	}

	// Load the plug-in as the server does
	public static void load() throws Exception {
		// Reads only name, main and two-space command keys line by line, where the server parses
		// plugin.yml as YAML; any other layout of the file loses those values.
		Scanner yml = new Scanner(Console.class.getResourceAsStream("/plugin.yml"));
		String name = null, main = null;
		Map<String, Command> commands = new HashMap<String, Command>();
		while(yml.hasNextLine()){
			String line = yml.nextLine();
			if(line.startsWith("name: ")){
				name = line.substring(6);
			}else if(line.startsWith("main: ")){
				main = line.substring(6);
			}else if(line.matches("  \\w+:")){
				// A command, two spaces in under commands:
				commands.put(line.trim().replace(":", ""), new Command());
			}
		}
		// The server has plugins/ before it enables a plug-in
		new File("plugins").mkdir();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", name);
		plugin.commands = commands;
		plugin.onEnable();
	}

	// Carry out one typed line
	public static void run(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = players.get(words[0]);
		Chest chest = words.length > 4 ? chests.get(words[2] + " " + words[3] + " " + words[4]) : null;
		if(words[0].equals("chest")){
			placeChest(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
		}else if(words[0].equals("join")){
			players.put(words[1], new Player(words[1], line.endsWith(" creative") ? GameMode.CREATIVE : GameMode.SURVIVAL));
		}else if(words[1].startsWith("/")){
			// A player or the server console types a command
			CommandSender sender = player != null ? player : message -> System.out.println("console <- " + message);
			String label = words[1].substring(1);
			// A label not declared in plugin.yml gives null here and the call throws, where the
			// server answers with an unknown-command message.
			plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}else if(words[1].equals("click") && chest != null){
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, new Block(Material.CHEST, chest)));
		}else if(words[1].equals("open")){
			// A viewer while the event runs, unless it is cancelled
			Inventory inventory = chest.getInventory();
			inventory.getViewers().add(player);
			InventoryOpenEvent event = new InventoryOpenEvent(player, inventory);
			Bukkit.getPluginManager().callEvent(event);
			if(event.isCancelled()){
				inventory.getViewers().remove(player);
			}else{
				open.put(player, inventory);
				show(words[0] + " sees:", inventory);
			}
		}else if(words[1].equals("close")){
			Inventory inventory = open.remove(player);
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(inventory));
			inventory.getViewers().remove(player);
		}else if(words[1].equals("inventory")){
			show(words[0] + " has:", player.getInventory());
		}
	}

	// Place a chest; beside a lone chest the two make a double chest
	private static void placeChest(int x, int y, int z){
		Chest chest = new Chest(new Location(Bukkit.getWorld("world"), x, y, z));
		for(int[] step : new int[][]{{-1, 0}, {1, 0}, {0, -1}, {0, 1}}){
			Chest near = chests.get((x + step[0]) + " " + y + " " + (z + step[1]));
			if(near != null && near.getInventory().getHolder() == near){
				new DoubleChest(near, chest);
				break;
			}
		}
		chests.put(x + " " + y + " " + z, chest);
	}

	// Print the items with their names
	private static void show(String label, Inventory inventory){
		for(ItemStack item : inventory.getContents()){
			if(item != null && item.getType() != Material.AIR){
				String name = item.getItemMeta().getDisplayName();
				label += " [" + item.getAmount() + " " + item.getType() + (name == null ? "" : " " + name) + "]";
			}
		}
		System.out.println(label);
	}
}
