package net.weldano.ecflamethrower;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.weldano.ecflamethrower.visualfx.FXManager;
import net.weldano.ecflamethrower.visualfx.FlameThrowerEffect;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.BlockIterator;

/**
 * Fires the flamethrower on right click and shows a hint when it is selected. The constructor
 * registers this listener, so build it only once.
 */
public class FlameListener implements Listener {
	
	private FlameThrower plugin;
	/**
	 * Time of each player's last ammo charge. An entry is created on the first right click, before
	 * the item check, so needsMoreCoal always finds one.
	 */
	private HashMap<Player, Long> timeStamps;
	private HashSet<Player> verbosePlayers;
	private Config config;
	
	public FlameListener(FlameThrower instance) {
		this.plugin = instance;
		this.config = plugin.getConfigFile();
		this.timeStamps = new HashMap<Player, Long>();
		this.verbosePlayers = new HashSet<Player>();
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Make sure it was a right click
		Action a = event.getAction();
		// Left clicks and physical actions never fire.
		if (!(a == Action.RIGHT_CLICK_AIR || a == Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		
		Player p = event.getPlayer();
		
		// Add a timestamp for new players
		if (this.timeStamps.get(p) == null) {
			// This first stamp is the baseline, so shots within 1000 ms of a player's first right
			// click charge no ammo.
			this.timeStamps.put(p, System.currentTimeMillis());
		}
		
		// Check if they're holding the item
		if (!(p.getItemInHand().getTypeId() == config.getFlameID())) {
			return;
		}
		
		// Check if they have permission
		if (!p.hasPermission("flamethrower.use")) {
			p.sendMessage(ChatColor.RED + "You do not have permission to use the flamethrower!");
			return;
		}
		
		// Check if they have ammo
		boolean hasUnlimited = p.hasPermission("flamethrower.unlimted");
		// The unlimited permission skips both the ammo check and the deduction below.
		boolean hasAmmo = hasUnlimited;
		PlayerInventory inv = p.getInventory();
		if (hasAmmo == false) {
			// Passes when the inventory holds at least Ammo.Amount items of the ammo id in total.
			hasAmmo = inv.contains(config.getAmmoID(), config.getAmmoPerSecond());
		}
		if (hasAmmo == false) {
			p.sendMessage(ChatColor.RED + "You do not have enough ammo to use the flamethrower!");
			return;
		}
		
		// Deal direct damage to nearby entity
		LivingEntity target = getTargetedEntity(p, config.getRange(), true, true, true);
		if (target != null) {
			target.setFireTicks(100); //5 seconds
			target.damage(config.getDirectDamage(), p);
		}
		
		// Get location for effect and set fire around it
		List<Block> blocks = p.getLineOfSight(this.plugin.getTransparentBlocks(), config.getRange());
		// The line of sight ends at the first block not in the transparent set, or at range, so
		// the last entry is where the flames land.
		Block block = igniteBlock(blocks.get(blocks.size() - 1));
		

		// Deploy effect
		FXManager.deployEffect(p.getLocation(), Effect.BLAZE_SHOOT);
		FXManager.playEffect(new FlameThrowerEffect(p.getLocation(), block.getLocation(), 0.4D, 1L));
		
		// Remove ammo from inventory
		if (!hasUnlimited && needsMoreCoal(p)) {
			updateTimeStamp(p);
			
			int coalSlot = inv.first(config.getAmmoID());
			ItemStack coal = inv.getItem(coalSlot);
			int amt = coal.getAmount();
			// Only the first stack of ammo is reduced. With Amount 2, a stack of 5 becomes 3 and a
			// stack of 2 is removed.
			if (amt > config.getAmmoPerSecond()) {
				coal.setAmount(amt - config.getAmmoPerSecond());
			} else {
				inv.remove(coal);
			}
			// Sends the changed amounts to the client.
			p.updateInventory();
		}
	}
	
	@EventHandler
	public void onPlayerItemHeld(PlayerItemHeldEvent event) {
		Player p = event.getPlayer();
		PlayerInventory inv = p.getInventory();
		
		// Make sure we have an item in that slot to prevent NPE
		ItemStack i = inv.getItem(event.getNewSlot());
		// An empty slot returns null.
		if (i == null) {
			return;
		}
		
		// Inform them that they are now holding a flamethrower
        if (inv.getItem(event.getNewSlot()).getTypeId() == config.getFlameID() && !verbosePlayers.contains(p)) {
			p.sendMessage(ChatColor.GREEN + "You are holding a Flamethrower, right click to fire it.");
			p.sendMessage(ChatColor.GREEN + "" + config.getAmmoPerSecond() + " " + Material.getMaterial(config.getAmmoID()).toString() + " is the ammunition.");
			
        }
	}
	
	/**
	 * True only when more than 1000 ms have passed since the stored stamp. At exactly 1000 ms it
	 * is still false.
	 */
	private boolean needsMoreCoal(Player p) {
		long timeStamp = timeStamps.get(p);
		if (System.currentTimeMillis() - timeStamp > 1000L) {
			return true;
		} else {
			return false;
		}
	}
	
	private void updateTimeStamp(Player p) {
		timeStamps.put(p, System.currentTimeMillis());
	}
	
	/**
	 * Sets fire in the six face neighbours of b that are air or snow. b itself is returned
	 * unchanged.
	 */
	private Block igniteBlock(Block b) {
		HashSet<Block> relatives = new HashSet<Block>();
		
		relatives.add(b.getRelative(BlockFace.UP));
		relatives.add(b.getRelative(BlockFace.DOWN));
		relatives.add(b.getRelative(BlockFace.EAST));
		relatives.add(b.getRelative(BlockFace.WEST));
		relatives.add(b.getRelative(BlockFace.NORTH));
		relatives.add(b.getRelative(BlockFace.SOUTH));
		
		for (Block neighbor : relatives) {
			if (neighbor.getType() == Material.AIR || neighbor.getType() == Material.SNOW) {
				neighbor.setType(Material.FIRE);
			}
		}
		
		return b;
	}
	
	/* getTargetedEntity
	 * Input parameters:
	 *   Player player : the player who's eyes represent the starting position
	 *   int range : the maximum distance of the new ray
	 *   boolean targetPlayers : if true, will include players in the ray trace
	 *   boolean targetNonPlayers : if true, will include monsters, animals, etc in the ray trace
	 *   boolean checkLos : if true, will take block line of sight into account
	 *   
	 *return value: the living entity hit by the ray, or null
	 */
	private LivingEntity getTargetedEntity(Player player, int range, boolean targetPlayers, boolean targetNonPlayers, boolean checkLos) {
		// Get a list of all entities that are near the player
		List<Entity> ne = player.getNearbyEntities(range, range, range);
		// Turn that into a list of targetable entities
		ArrayList<LivingEntity> entities = new ArrayList<LivingEntity>();
		for (Entity e : ne) {
			if (e instanceof LivingEntity) {
				// Players are kept only if targetPlayers is set, and all others only if
				// targetNonPlayers is set.
				if ((targetPlayers || !(e instanceof Player)) && (targetNonPlayers || e instanceof Player)) {
					entities.add((LivingEntity) e);
				}
			}
		}
		
		LivingEntity target = null;
		
		BlockIterator bi = new BlockIterator(player, range);
		while (bi.hasNext()) {
			Block b = bi.next();
			
			int bx = b.getX();
			int by = b.getY();
			int bz = b.getZ();
			
			// Check if the block is in the line of sight, if enabled
			if (checkLos) {
				// The ray stops at the first opaque block and returns any earlier match. That
				// block is not tested.
				if (!(FlameThrower.losTransparentBlocks.contains(b.getTypeId()))) {
					return target;
				}
			}
			
			for (LivingEntity e : entities) {
				Location l = e.getLocation();
				
				double ex = l.getX();
				double ey = l.getY();
				double ez = l.getZ();
				
				// An entity matches when its feet lie within x and z from 0.75 below to 1.75 above
				// the block, and y from 1 below to 2.5 above. For a block at x=10, ex runs 9.25 to
				// 11.75.
				if (bx - .75 <= ex && ex <= bx + 1.75 && bz - .75 <= ez && ez <= bz + 1.75 && by - 1 <= ey && ey <= by + 2.5) {
					// A later block overwrites this, so the farthest match along the ray wins.
					// Within one block, the first entity in the list wins.
					target = e;
					break;
				}
			}
		}
		
		return target;
	}
	
	/**
	 * Returns true when the player was in the set and has been removed.
	 */
	public boolean toggleVerbose(Player p) {
		// Toggle preference
		if (this.verbosePlayers.contains(p)) {
			this.verbosePlayers.remove(p);
			return true;
		} else {
			this.verbosePlayers.add(p);
			return false;
		}
	}
	
}
