/*
 * Runs the plug-in end to end through the stub host: each test calls start() for a fresh server
 * and world, makes players with player(), then sends clicks, slot changes and commands through the
 * plugin manager. Each test then checks entity health and fire ticks, block types, played effects,
 * inventory and messages. Edits to config.yml are written before start(), which loads and enables
 * the plug-in. The flame stream runs on the shared scheduler, so its later effects appear only as
 * the test ticks it.
 */
package net.weldano.ecflamethrower;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Through the stand-in server's dispatch. Players look south (+z) from (0.5, 64, 0.5), eyes in the blocks y = 65;
// a living entity stands at z = 4.5, a stone wall at z = 7.
public class FlameThrowerTest {
	private static final String RED = "\u00a7c", GREEN = "\u00a7a";

	/**
	 * A new folder per test, so config.yml exists only if the test writes it or start() creates
	 * it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private PluginManager plugins;
	private World world;
	private LivingEntity target;

	/**
	 * Constructing Server also replaces the static server Bukkit holds, so Bukkit.getScheduler()
	 * gives this test's scheduler.
	 */
	private void start() throws Exception {
		server = new Server();
		plugins = server.getPluginManager();
		plugins.loadPlugin(server, folder.getRoot());
		world = server.getWorld();
		target = new LivingEntity(new Location(world, 0.5, 64, 4.5));
		world.getBlockAt(0, 65, 7).setType(Material.STONE);
	}

	/**
	 * The stub's held slot starts at 0, so the slot-0 item is in hand; coal goes to slot 1.
	 */
	private Player player(Material inHand, int coal, String... permissions) {
		Player p = new Player(new Location(world, 0.5, 64, 0.5));
		p.permissions.addAll(Arrays.asList(permissions));
		p.getInventory().setItem(0, new ItemStack(inHand, 1));
		p.getInventory().setItem(1, new ItemStack(Material.COAL, coal));
		return p;
	}

	private void click(Player p, Action action) throws Exception {
		plugins.callEvent(new PlayerInteractEvent(p, action));
	}

	private Material at(int x, int y, int z) {
		return world.getBlockAt(x, y, z).getType();
	}

	/**
	 * Assumes plugin.yml names the plug-in ECFlameThrower, as loadPlugin builds the data folder
	 * from that name.
	 */
	private Path config() {
		return folder.getRoot().toPath().resolve("ECFlameThrower/config.yml");
	}

	@Test
	public void firstStartWritesTheDefaultConfig() throws Exception {
		start();
		assertEquals("# Config for ECFlameThrower\nFlameThrower-ID: 369\nMax-Range: 10\nAmmo:\n  Ammo-ID: 263\n  Amount: 2\n"
				+ "Direct-Damage-In-Half-Hearts: 1\n", new String(Files.readAllBytes(config()), StandardCharsets.UTF_8));
	}

	@Test
	public void editedConfigIsUsedAtTheNextStart() throws Exception {
		Files.createDirectories(config().getParent());
		// Omits FlameThrower-ID and Ammo-ID, so those come from defaults; the blaze rod and coal
		// still work.
		Files.write(config(), "Max-Range: 5\nAmmo:\n  Amount: 3\nDirect-Damage-In-Half-Hearts: 4\n".getBytes(StandardCharsets.UTF_8));
		start();
		Player p = player(Material.BLAZE_ROD, 10, "flamethrower.use");
		click(p, Action.RIGHT_CLICK_AIR);
		plugins.callEvent(new PlayerItemHeldEvent(p, 0));
		// 20 health less the configured 4 half-hearts.
		assertEquals(16, target.getHealth(), 0);
		// Range 5 from z 0.5 ends at air block (0, 65, 5), short of the wall at z 7, so fire lands
		// above that block and none above the wall.
		assertEquals(Material.FIRE, at(0, 66, 5));
		assertEquals(Material.AIR, at(0, 66, 7));
		assertEquals(GREEN + "3 COAL is the ammunition.", p.messages.get(1));
	}

	@Test
	public void fireBurnsAndHurtsTheEntityInSightAndIgnitesAroundTheWall() throws Exception {
		start();
		Player p = player(Material.BLAZE_ROD, 10, "flamethrower.use");
		click(p, Action.RIGHT_CLICK_BLOCK);
		assertEquals(19, target.getHealth(), 0);
		assertEquals(100, target.getFireTicks());
		// The six face neighbours of the wall block (0, 65, 7), where the look line stops within
		// the default range 10.
		for (int[] b : new int[][] { { 0, 66, 7 }, { 0, 64, 7 }, { 1, 65, 7 }, { -1, 65, 7 }, { 0, 65, 6 }, { 0, 65, 8 } }) {
			assertEquals(Material.FIRE, at(b[0], b[1], b[2]));
		}
		// Only one effect so far; the rest come from scheduled tasks.
		assertEquals(Collections.singletonList(Effect.BLAZE_SHOOT), world.effects);
		int ticks = 0;
		// tick() is true while any task is left; the cap fails a stream that never cancels.
		while (server.getScheduler().tick()) {
			assertTrue("the flame stream never ends", ++ticks < 100);
		}
		assertTrue(world.effects.contains(Effect.MOBSPAWNER_FLAMES));
		assertEquals(10, p.getInventory().getItem(1).getAmount());
	}

	@Test
	public void ammoIsTakenOnceASecondHasPassedAndNeverWhenUnlimited() throws Exception {
		start();
		Player p = player(Material.BLAZE_ROD, 2, "flamethrower.use");
		p.getInventory().setItem(2, new ItemStack(Material.COAL, 5));
		Player unlimited = player(Material.BLAZE_ROD, 10, "flamethrower.use", "flamethrower.unlimted");
		List<Player> both = Arrays.asList(p, unlimited);
		for (Player shooter : both) click(shooter, Action.RIGHT_CLICK_AIR);
		// 7 coal in two stacks; the first shot takes none.
		assertEquals(2, p.getInventory().getItem(1).getAmount());
		Thread.sleep(1100);
		for (Player shooter : both) click(shooter, Action.RIGHT_CLICK_AIR);
		click(p, Action.RIGHT_CLICK_AIR);
		// After the wait the shots together take just the Amount of 2: slot 1 is emptied and slot
		// 2 keeps its 5.
		assertNull(p.getInventory().getItem(1));
		assertEquals(5, p.getInventory().getItem(2).getAmount());
		assertEquals(10, unlimited.getInventory().getItem(1).getAmount());
	}

	@Test
	public void anEntityBehindASolidBlockIsNotHit() throws Exception {
		start();
		// This stone ends the look line at z 2, before the entity at z 4.5.
		world.getBlockAt(0, 65, 2).setType(Material.STONE);
		click(player(Material.BLAZE_ROD, 10, "flamethrower.use"), Action.RIGHT_CLICK_AIR);
		assertEquals(0, target.getFireTicks());
	}

	@Test
	public void refusalsBurnNothing() throws Exception {
		start();
		Player noPermission = player(Material.BLAZE_ROD, 10);
		// One coal is below the default Amount of 2.
		Player noAmmo = player(Material.BLAZE_ROD, 1, "flamethrower.use");
		Player otherItem = player(Material.STONE, 10, "flamethrower.use");
		Player leftClick = player(Material.BLAZE_ROD, 10, "flamethrower.use");
		click(noPermission, Action.RIGHT_CLICK_AIR);
		click(noAmmo, Action.RIGHT_CLICK_AIR);
		click(otherItem, Action.RIGHT_CLICK_AIR);
		click(leftClick, Action.LEFT_CLICK_AIR);
		assertEquals(Arrays.asList(RED + "You do not have permission to use the flamethrower!"), noPermission.messages);
		assertEquals(Arrays.asList(RED + "You do not have enough ammo to use the flamethrower!"), noAmmo.messages);
		assertTrue(otherItem.messages.isEmpty() && leftClick.messages.isEmpty());
		assertEquals(0, target.getFireTicks());
		assertFalse(world.blocks.containsValue(Material.FIRE));
	}

	@Test
	public void holdingNoticeAndTheVerboseCommand() throws Exception {
		start();
		Player p = player(Material.BLAZE_ROD, 10);
		// Slot 5 is empty, so no notice; slot 0 holds the rod and sends the notice then the ammo
		// line, without any permission.
		plugins.callEvent(new PlayerItemHeldEvent(p, 5));
		plugins.callEvent(new PlayerItemHeldEvent(p, 0));
		// This toggle silences the next slot-0 event; the second toggle restores it.
		assertTrue(plugins.dispatchCommand(p, "flamethrower verbose"));
		plugins.callEvent(new PlayerItemHeldEvent(p, 0));
		assertTrue(plugins.dispatchCommand(p, "flamethrower verbose"));
		plugins.callEvent(new PlayerItemHeldEvent(p, 0));
		assertTrue(plugins.dispatchCommand(p, "flamethrower help"));
		String notice = GREEN + "You are holding a Flamethrower, right click to fire it.", ammo = GREEN + "2 COAL is the ammunition.";
		assertEquals(Arrays.asList(notice, ammo, RED + "Flamethrower notification message disabled.",
				GREEN + "Flamethrower notification message enabled.", notice, ammo,
				"\u00a76Use \u00a79/flamethrower verbose \u00a76to toggle your notifications"), p.messages);
		// A lambda sender is not a Player, and the command then gives false.
		assertFalse(plugins.dispatchCommand(message -> {}, "flamethrower verbose"));
	}
}
