package org.velnera.keychest;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;
import org.velnera.keychest.commands.CommandAddChest;

public class KeyChestTest {

	/**
	 * Relative to the working directory, matching the data folder Console.load builds under
	 * plugins.
	 */
	private static File log = new File("plugins/KeyChest/log.dat");

	// Load the plug-in as on a first start
	@BeforeClass
	public static void start() throws Exception {
		// The folder is only removed if it is empty, since File.delete leaves a non-empty
		// directory.
		log.delete();
		log.getParentFile().delete();
		Console.load();
	}

	// Feed lines to the console and return what it prints
	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Messages from Player.sendMessage and Console.show go to stdout, so they land in the
		// buffer until the old stream is put back.
		System.setOut(new PrintStream(out));
		for(String line : lines){
			Console.run(line);
		}
		System.setOut(console);
		return out.toString();
	}

	// The player locks the double chest at x and x + 1
	private static void lock(String player, int x) throws Exception {
		// Chests at x and x + 1 join into a double chest, and clicking either half logs its
		// midpoint, so x = 0 gives the line world,0.5,64.0,0.0.
		run("chest " + x + " 64 0", "chest " + (x + 1) + " 64 0", "join " + player, player + " /addchest", player + " click " + x + " 64 0");
	}

	@Test
	public void startLoadsMainWithItsCommands() throws Exception {
		assertTrue(log.getParentFile().isDirectory());
		String refused = "console <- This is an in-game command only!\n";
		assertEquals(refused + refused + refused, run("console /getkey", "console /addchest", "console /delchest"));
	}

	@Test
	public void getKeyPutsTheKeyInHand() throws Exception {
		assertEquals("kim has: [1 NETHER_STAR Chest Key!]\n", run("join kim", "kim /getkey", "kim inventory"));
	}

	@Test
	public void addChestLocksAndDelChestUnlocks() throws Exception {
		lock("ann", 0);
		assertTrue(Files.readAllLines(log.toPath()).contains("world,0.5,64.0,0.0"));
		// Ann holds no key, so the open is refused.
		assertEquals("ann <- You need a key to open the chest!\n", run("ann open 0 64 0"));
		// Clicking the other half works too, since both halves give the same midpoint line.
		run("ann /delchest", "ann click 1 64 0");
		assertFalse(Files.readAllLines(log.toPath()).contains("world,0.5,64.0,0.0"));
	}

	@Test
	public void addChestNeedsSurvivalAndADoubleChest() throws Exception {
		// Nothing stands beside 8 64 8, so it stays a single chest.
		run("join cal creative", "cal /addchest", "join sam", "chest 8 64 8", "sam /addchest");
		assertFalse(CommandAddChest.addPlayers.contains(Console.players.get("cal")));
		assertEquals("sam <- Only a double chest can be a locked chest!\n", run("sam click 8 64 8"));
	}

	@Test
	public void keyOpensALockedChestWithLoot() throws Exception {
		lock("kay", 12);
		String out = run("kay /getkey", "kay /getkey", "kay open 12 64 0", "kay close", "kay open 12 64 0", "kay inventory");
		assertTrue(out.startsWith("kay sees: [") && !out.contains("need a key") && out.endsWith("kay has:\n"));
	}

	@Test
	public void lockedChestRefusesWithoutKeyAndWhileInUse() throws Exception {
		lock("uma", 16);
		run("join vic", "vic open 16 64 0", "uma /getkey", "uma open 16 64 0");
		// Vic had no key, so his open was cancelled and only Uma is still a viewer.
		assertEquals(1, Console.chests.get("16 64 0").getInventory().getViewers().size());
		assertEquals("vic <- Wait until the player is finished using it!\nvic has: [1 NETHER_STAR Chest Key!]\n", run("vic /getkey", "vic open 16 64 0", "vic inventory"));
	}

	@Test
	public void closingEmptiesOnlyALockedChest() throws Exception {
		lock("lee", 20);
		run("lee /getkey", "lee open 20 64 0", "lee close", "lee /delchest", "lee click 20 64 0");
		Inventory chest = Console.chests.get("20 64 0").getInventory();
		// An empty slot 0 shows that closing emptied the chest while it was locked.
		assertNull(chest.getContents()[0]);
		chest.addItem(new ItemStack(Material.STONE, 5));
		run("lee open 20 64 0", "lee close");
		// Once unlocked, closing keeps the five stone.
		assertNotNull(chest.getContents()[0]);
	}
}
