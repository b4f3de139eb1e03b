/*
 * Throws a disk item on right-click, damages entities along its path, and gives the disk back
 * after a second. A throw needs one of four type ids with its enabled flag and permission, the "
 * ~Throwdisk" lore marker, and the general throw permission. The held stack is spawned as an item
 * entity, and its UUID goes into thrown_disks so PlayerListener blocks pickups. A 2-tick damage
 * task runs until the entity dies, and a 20-tick task removes the entity, clears its UUID and
 * returns the stack. When enabled, an optional cooldown keyed by player name blocks throws until
 * its own task expires.
 */
package me.qualevel.throwdisks.listeners;

import java.util.ArrayList;
import java.util.UUID;

import me.qualevel.throwdisks.DiskConfig;
import me.qualevel.throwdisks.DiskFunctions;
import me.qualevel.throwdisks.ThrowDisks;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class ThrowListener implements Listener {

	/**
	 * Shared with PlayerListener. An entry is added at throw time and removed only by the 20-tick
	 * return task.
	 */
	public static ArrayList<UUID> thrown_disks = new ArrayList<UUID>();
	/**
	 * Keyed by player name. A player is added at most once per throw, because a throw is refused
	 * while the name is present and cooldowns are enabled.
	 */
	public static ArrayList<String> players_on_cooldown = new ArrayList<String>();
	
	/**
	 * Owner of every task scheduled here.
	 */
	public final ThrowDisks plugin;
		
	public ThrowListener(ThrowDisks instance) {
		plugin = instance;
	}
	
	
    @EventHandler
	 public void ThrowDisk(PlayerInteractEvent event) {
   
		Player player = event.getPlayer(); 

		if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
				// Each type id is paired with its own enabled flag and permission. The lore list
				// is searched as its toString text, so the marker may sit in any line.
				if ((((player.getItemInHand().getTypeId() == 2264) && DiskConfig.disk_iron_enabled && player.hasPermission("throwdisks.disk.iron")) || ((player.getItemInHand().getTypeId() == 2256) && DiskConfig.disk_gold_enabled && player.hasPermission("throwdisks.disk.gold")) || ((player.getItemInHand().getTypeId()  == 2267) && DiskConfig.disk_diamond_enabled && player.hasPermission("throwdisks.disk.diamond")) || ((player.getItemInHand().getTypeId() == 2257) && DiskConfig.disk_emerald_enabled && player.hasPermission("throwdisks.disk.emerald"))) && (player.getItemInHand().getItemMeta().hasLore()) && (player.getItemInHand().getItemMeta().getLore().toString().contains(" ~Throwdisk")) && (player.hasPermission("throwdisks.throw"))) {
				
				if (players_on_cooldown.contains(player.getName()) && DiskConfig.disk_cooldown_enabled) {
				// Ticks are divided by 20 with integer division, so a cooldown of 50 shows "2
				// seconds". It always states the full configured length, not the time left.
				player.sendMessage(ChatColor.RED + "Your throwdisk is on cooldown for " + (DiskConfig.disk_cooldown / 20) + " seconds!");
				return;
				}
				
				// Cancelling keeps the right-click from also doing the item's normal use.
				event.setCancelled(true);
				// The original stack is kept to pass to diskDamage and to give back after the
				// throw.
				final ItemStack disk = player.getItemInHand();
				// The entity spawns at the targeted block up to 5 blocks away, not at the player,
				// and copies the held stack.
				final Item disk_thrown = player.getWorld().dropItem(player.getTargetBlock(null, 5).getLocation() , player.getItemInHand());
				thrown_disks.add(disk_thrown.getUniqueId());
				// Launch velocity is the look direction scaled by 2.5.
				disk_thrown.setVelocity(player.getLocation().getDirection().multiply(2.5));
				// The hand is emptied so the disk can't be thrown twice. The return task later
				// checks whether the hand is still empty.
				player.setItemInHand(null);
				
	    		 // Starts at once and repeats every 2 ticks, so it runs about ten times before the
	    		 // return task removes the entity at tick 20. On each run, every entity within 2
	    		 // blocks on each axis, except the thrower, goes to diskDamage, so one entity can
	    		 // be hit on several runs. The first run that finds the entity dead cancels the
	    		 // task.
	    		 new BukkitRunnable() {
					
					@Override
					public void run() {
						if (!disk_thrown.isDead()){
						for (Entity ent : disk_thrown.getNearbyEntities(2, 2, 2)) { 
						if (ent == player) continue;
						DiskFunctions.diskDamage(player, ent, disk);
						}
						} else {
						try
					    {
					    	this.cancel();
					    }
					    catch (Throwable e)
					    {
					    	e.printStackTrace();
					    }
						}
					}
				}.runTaskTimer(plugin, 0, 2);
	    		
	    		 // After 20 ticks the disk entity is removed and the original stack goes back to
	    		 // the hand if it is empty, otherwise into the inventory, or to the ground at the
	    		 // thrower's feet where the inventory has no room. The disk is returned this way even
	    		 // if the entity already died.
	    		 new BukkitRunnable() {
					
					@Override
					public void run() {
						// The UUID is cleared before the entity is removed, so pickup protection
						// ends together with the flying disk.
						if (thrown_disks.contains(disk_thrown.getUniqueId())){
							thrown_disks.remove(disk_thrown.getUniqueId());
						}
						disk_thrown.remove();
						if ((player.getItemInHand() == null) || (player.getItemInHand().getType() == Material.AIR)) {
						player.getInventory().setItemInHand(disk); 
						} else {
						for (ItemStack left : player.getInventory().addItem(disk).values()) {
						player.getWorld().dropItem(player.getLocation(), left);
						}
						}
					}
				}.runTaskLater(plugin, 20L); 
				
				// Players with the bypass permission are never added. Otherwise the name is
				// cleared after disk_cooldown ticks, counted from the throw.
				if (DiskConfig.disk_cooldown_enabled && !player.hasPermission("throwdisks.bypasscooldown")) {
					 players_on_cooldown.add(player.getName());
		    		 new BukkitRunnable() {
						
						@Override
						public void run() {
							players_on_cooldown.remove(player.getName());
						}
					}.runTaskLater(plugin, DiskConfig.disk_cooldown); 
				}

				}
			}
    }
	
}
