/*
 * Handles forging a gem onto a disk and stops players and hoppers from collecting disks that are
 * still in flight. onForge runs on a right-click with an iron axe named "Forger". It picks an
 * emerald that carries item meta from the inventory and applies it to the disk in slot 0 through
 * DiskFunctions.addGemToDisk. The two pickup handlers cancel a pickup when the item carries the "
 * ~Throwdisk" lore and its entity UUID is still in ThrowListener.thrown_disks.
 */
package me.qualevel.throwdisks.listeners;

import me.qualevel.throwdisks.DiskFunctions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {
	
    @EventHandler
    public void onForge (PlayerInteractEvent event) {
   
        Player player = event.getPlayer(); 
     
        // Only right-clicks, in air or on a block, are handled; every other action falls through
        // to the final return.
        if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))){
         
	    // The checks are chained so getItemMeta and getDisplayName are only read once the previous
	    // step has confirmed the data exists.
	    if (!player.getItemInHand().hasItemMeta()) {
	    return;
	    }
	    
	    if (!player.getItemInHand().getItemMeta().hasDisplayName()) {
	    return;
	    }

	    if (!player.getItemInHand().getItemMeta().getDisplayName().contains("Forger")) {
	    return;
	    }
	    
	    
        // This if has no braces, so the whole block below runs only for an iron axe. Any other
        // item named "Forger" does nothing.
        if (player.getItemInHand().getType().equals(Material.IRON_AXE))
    	if ((player.getInventory().contains(Material.getMaterial(2264))) || (player.getInventory().contains(Material.getMaterial(2256))) || (player.getInventory().contains(Material.getMaterial(2267))) || (player.getInventory().contains(Material.getMaterial(2257)))) {
        ItemStack gem_item = null;
        // The loop never breaks, so the last emerald with item meta in content order becomes the
        // gem. An emerald with any meta qualifies.
        for ( ItemStack is : player.getInventory().getContents() ){
        if ( is == null ) continue;
        if ( is.getType().equals(Material.EMERALD)) { 
    	if (is.hasItemMeta()){
    	gem_item = is;
   		}
       	}
       	}
    	if (gem_item == null){
    	player.sendMessage(ChatColor.RED + "You don't have a gem in your inventory!");
    	return;
    	}
    	
    	// Each type branch returns whether or not the display name matched. A disk with the right
    	// id but the wrong name is left unchanged and no message is sent.
    	ItemStack disk = player.getInventory().getItem(0);
    	if (disk != null){
    		if (disk.getTypeId() == 2264)
    		{
    		if (disk.hasItemMeta() && disk.getItemMeta().getDisplayName().contains("Iron Throwdisk")){
        	// The forged disk replaces slot 0 before the gem stack is removed, and the client is
        	// then resynced.
        	player.getInventory().setItem(0, DiskFunctions.addGemToDisk(disk, gem_item));
        	player.getInventory().remove(gem_item);
        	player.updateInventory();
        	}
        	return;
        	}
    		if (disk.getTypeId() == 2256)
    		{
    		if (disk.hasItemMeta()  && disk.getItemMeta().getDisplayName().contains("Golden Throwdisk")){
        	player.getInventory().setItem(0, DiskFunctions.addGemToDisk(disk, gem_item));
        	player.getInventory().remove(gem_item);
        	player.updateInventory();
        	}
        	return;
        	}
    		if (disk.getTypeId() == 2267)
    		{
    		if (disk.hasItemMeta() && disk.getItemMeta().getDisplayName().contains("Diamond Throwdisk")){
        	player.getInventory().setItem(0, DiskFunctions.addGemToDisk(disk, gem_item));
        	player.getInventory().remove(gem_item);
        	player.updateInventory();
        	}
        	return;
        	}
    		if (disk.getTypeId() == 2257)
    		{
    		if (disk.hasItemMeta() && disk.getItemMeta().getDisplayName().contains("Emerald Throwdisk")){
        	player.getInventory().setItem(0, DiskFunctions.addGemToDisk(disk, gem_item));
        	player.getInventory().remove(gem_item);
        	player.updateInventory();
        	}
        	return;
        	}
    		else {
        	player.sendMessage(ChatColor.RED + "You don't have a throwdisks in your first slot!");
    		return;
    		}
        	
    	} else {
    		player.sendMessage(ChatColor.RED + "You don't have a throwdisks in your first slot!");
    		return;
    		}
    	}
    	return;
    }
    }
    
    @EventHandler
    public void onPickup (PlayerPickupItemEvent event) {
    	// Three checks must all pass: one of the four disk ids, lore whose list text contains the
    	// marker, and a UUID still listed as thrown. A dropped disk that was never thrown stays
    	// collectable.
    	if (((event.getItem().getItemStack().getTypeId() == 2264) || (event.getItem().getItemStack().getTypeId() == 2256) || (event.getItem().getItemStack().getTypeId() == 2267) || (event.getItem().getItemStack().getTypeId() == 2257)) && (event.getItem().getItemStack().hasItemMeta())) {
    		if (event.getItem().getItemStack().getItemMeta().hasLore())
    		if (event.getItem().getItemStack().getItemMeta().getLore().toString().contains(" ~Throwdisk")) {
    		if (ThrowListener.thrown_disks.contains(event.getItem().getUniqueId())) {
    		event.setCancelled(true);
    		}
    		}
    	
    	}
    }
    
    @EventHandler
    public void onHopperPickup (InventoryPickupItemEvent event) {
    	// Same test as onPickup, limited to hoppers; other inventory types can still collect a
    	// flying disk.
    	if ((event.getInventory().getType().equals(InventoryType.HOPPER)) && ((event.getItem().getItemStack().getTypeId() == 2264) || (event.getItem().getItemStack().getTypeId() == 2256) || (event.getItem().getItemStack().getTypeId() == 2267) || (event.getItem().getItemStack().getTypeId() == 2257)) && (event.getItem().getItemStack().hasItemMeta())) {
    		if (event.getItem().getItemStack().getItemMeta().hasLore())
    		if (event.getItem().getItemStack().getItemMeta().getLore().toString().contains(" ~Throwdisk")) {
    		if (ThrowListener.thrown_disks.contains(event.getItem().getUniqueId())) {
    		event.setCancelled(true);
    		}
    		}
    	
    	}
	}
    
}
