/*
 * Turns three record item types into throwable disks whose effects depend on the player's role,
 * and keeps stacks of those types under fixed names. On a right click by a player whose entry in
 * Main.PlayerConfig is one of three roles, or by an operator, one held disk is dropped and flung
 * forward and the held stack shrinks. The disk's effect follows: a delayed explosion where the
 * thrown item ends up, a push with smoke and a flame ring, or lightning and an explosion at the
 * target block. The crafting-preview, held-item and pickup handlers rebuild stacks of those types
 * through Functions.setname, while the craft handler only sends a message.
 */
package me.Qualevel.ThrowDisks;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class ThrowListener implements Listener {
	/**
	 * Kept so the gold disk's delayed explosion can be scheduled against this plugin.
	 */
	public final Main plugin;
	public ThrowListener(Main instance) {
        plugin = instance;  
    }
	@EventHandler
	public void ThrowDisk(PlayerInteractEvent event){
		final Player player = event.getPlayer();
		// Passes on the role string stored under Players.<name>, which PlayerListener writes on
		// join, or on operator status alone.
		if (Main.PlayerConfig.getString("Players."+ player.getName()).equals("DiskPlayer")||Main.PlayerConfig.getString("Players."+ player.getName()).equals("DiskSpawner")||Main.PlayerConfig.getString("Players."+ player.getName()).equals("DiskManager")||player.isOp()){
			// Like 2257 and 2264, type 2256 is thrown on a right click only.
			if(player.getItemInHand().getTypeId() == 2256 && (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)||event.getAction().equals(Action.RIGHT_CLICK_AIR))){
				// One disk of the held stack is dropped at the target block up to 5 blocks away,
				// then pushed along the look direction at speed 2.5.
				ItemStack disk = player.getItemInHand().clone();
				// Only one disk leaves the hand, whatever the size of the held stack.
				disk.setAmount(1);
				final Item item = player.getWorld().dropItem(player.getTargetBlock(null, 5).getLocation(), disk);
				item.setVelocity(player.getLocation().getDirection().normalize().multiply(2.5));
				// The held stack is replaced by a new one with one less; the last disk empties the
				// hand.
				player.setItemInHand(player.getItemInHand().getAmount() > 1 ? Functions.setname(new ItemStack(Material.GOLD_RECORD, player.getItemInHand().getAmount()-1), "Explosive Throwingdisk") : null);
				Functions.getTarget(player).setFireTicks(Main.Gold_Fire);
				// The item is final so the task reads where the thrown disk is once the delay has
				// passed, not where it was dropped. runTaskLater counts in server ticks, so
				// Main.Gold_ET is multiplied by 20: a value of 3 waits 60 ticks.
				new BukkitRunnable(){
					public void run(){
						player.getWorld().createExplosion(item.getLocation().getX(), item.getLocation().getY(), item.getLocation().getZ(), Main.Gold_Explosion, Main.Gold_EF, Main.Gold_ED);
					}
				}.runTaskLater(plugin, Main.Gold_ET*20);
			}else if (player.getItemInHand().getTypeId() == 2257){
				// A left click with this disk falls through and does nothing, with no message.
				if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)||event.getAction().equals(Action.RIGHT_CLICK_AIR)){
					ItemStack disk = player.getItemInHand().clone();
					disk.setAmount(1);
					final Item item = player.getWorld().dropItem(player.getTargetBlock(null, 5).getLocation(), disk);	
					item.setVelocity(player.getLocation().getDirection().normalize().multiply(2.5));
					player.setItemInHand(player.getItemInHand().getAmount() > 1 ? Functions.setname(new ItemStack(Material.getMaterial(2257), player.getItemInHand().getAmount()-1), "Air Throwingdisk") : null);
					// Whatever Functions.getTarget returns for the player is pushed along the
					// player's look direction, scaled by Main.Green_velocity.
					Functions.getTarget(player).setVelocity(player.getLocation().getDirection().multiply(Main.Green_velocity));
					// The effects are drawn at the block the player looks at up to
					// Main.Green_Range blocks away, which can be farther than the 5-block throw
					// point.
					Location loc = player.getTargetBlock(null, Main.Green_Range).getLocation();
					player.getWorld().playEffect(loc, Effect.SMOKE, 4);
					// Angles step by 0.24 radians while below 2π, giving 27 flame points (0 to
					// 6.24) on a ring of radius 1 around the target block.
					for(double j = 0; j < 2*Math.PI; j+=0.24){
						event.getPlayer().getWorld().playEffect(loc.clone().add(1*Math.cos(j), 0, 1*Math.sin(j)),Effect.MOBSPAWNER_FLAMES, 4);		
					}
				}
			
			}else if(player.getItemInHand().getTypeId() == 2264){
				if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)||event.getAction().equals(Action.RIGHT_CLICK_AIR)){
					ItemStack disk = player.getItemInHand().clone();
					disk.setAmount(1);
					final Item item = player.getWorld().dropItem(player.getTargetBlock(null, 5).getLocation(), disk);	
					item.setVelocity(player.getLocation().getDirection().normalize().multiply(2.5));
					player.setItemInHand(player.getItemInHand().getAmount() > 1 ? Functions.setname(new ItemStack(Material.getMaterial(2264), player.getItemInHand().getAmount()-1), "Lightning Throwingdisk") : null);
					// Every strike hits the same target block, and a Main.White_Amount of zero or
					// less gives no lightning.
					for(int j = 0; j < Main.White_Amount; j++){
						player.getWorld().strikeLightning(player.getTargetBlock(null, Main.White_Range).getLocation());
					}
					// The target block is looked up again for each coordinate, so the explosion
					// lands on the lightning's block while the player's view is unchanged.
					player.getWorld().createExplosion(player.getTargetBlock(null, Main.White_Range).getX(), player.getTargetBlock(null, Main.White_Range).getY(), player.getTargetBlock(null, Main.White_Range).getZ(), Main.White_Explosion, Main.White_EF, Main.White_ED);
				}
			}
		}else if(player.getItemInHand().getTypeId() == 2256 || player.getItemInHand().getTypeId() == 2257 || player.getItemInHand().getTypeId() == 2264){
			// Reached only when the role check fails, and players who hold none of the three disk
			// ids get no message.
			event.getPlayer().sendMessage(ChatColor.RED + "You are not a diskthrower!");
		}		
	}
	@EventHandler
	public void PrepareCraft(PrepareItemCraftEvent event){
		// Only the recipe result's type id is read, and the shown result becomes a single named
		// stack, so any larger result amount becomes one.
		ItemStack i = event.getRecipe().getResult();
		if(i.getTypeId()==2256){
			ItemStack item = Functions.setname(new ItemStack(Material.GOLD_RECORD, 1), "Explosive Throwingdisk");
			event.getInventory().setResult(item);
		}
		if(i.getTypeId()==2257){
			ItemStack item = Functions.setname(new ItemStack(Material.getMaterial(2257), 1), "Air Throwingdisk");
			event.getInventory().setResult(item);
		}
		if(i.getTypeId()==2264){
			ItemStack item = Functions.setname(new ItemStack(Material.getMaterial(2264), 1), "Lightning Throwingdisk");
			event.getInventory().setResult(item);
		}
	}
	@EventHandler
	public void Craft(CraftItemEvent  event){
		ItemStack i = event.getRecipe().getResult();
		Player  player = (Player) event.getView().getPlayer();
		// The message depends only on the recipe result's type id.
		if(i.getTypeId()==2256){
			player.sendMessage(ChatColor.GREEN +  "You've crafted an explosive throwingdisk!" + " Right click to throw it");
		}
		if(i.getTypeId()==2257){
			player.sendMessage(ChatColor.GREEN +  "You've crafted an air throwingdisk!" + " Right click to throw it");
		}
		if(i.getTypeId()==2264){
			player.sendMessage(ChatColor.GREEN +  "You've crafted a lightning throwingdisk!" + " Right click to throw it");
		}
	}
	@EventHandler
	public void Itemheld(PlayerItemHeldEvent event){
		// ItemStack.equals compares amount as well as type, so only a single disk that matches a
		// bare new stack is swapped, and larger stacks are left unchanged.
		if(event.getPlayer().getItemInHand().equals(new ItemStack(Material.GOLD_RECORD))){
			ItemStack item = Functions.setname(new ItemStack(Material.GOLD_RECORD, 1), "Explosive Throwingdisk");
			event.getPlayer().setItemInHand(item);
		}
		if(event.getPlayer().getItemInHand().equals(new ItemStack(Material.getMaterial(2257)))){
			ItemStack item = Functions.setname(new ItemStack(Material.getMaterial(2257), 1), "Air Throwingdisk");
			event.getPlayer().setItemInHand(item);
		}
		if(event.getPlayer().getItemInHand().equals(new ItemStack(Material.getMaterial(2264)))){
			ItemStack item = Functions.setname(new ItemStack(Material.getMaterial(2264), 1), "Lightning Throwingdisk");
			event.getPlayer().setItemInHand(item);
		}
	}
	@EventHandler
	public void Pickup(PlayerPickupItemEvent event){
		ItemStack it = event.getItem().getItemStack();
		Player player = event.getPlayer();
		// The three checks are separate ifs, but a stack has one type, so at most one of them
		// matches.
		if(it.getType().equals(Material.GOLD_RECORD)){
			// The pickup is cancelled and the ground item removed so named disks are given
			// instead, as many as the picked-up stack held.
			event.setCancelled(true);
			event.getItem().remove();
			// The new stack keeps it.getAmount(), so picking up 3 disks gives 3 named disks.
			player.getInventory().addItem(Functions.setname(new ItemStack(Material.GOLD_RECORD, it.getAmount()), "Explosive Throwingdisk"));
			// Resends the inventory so the client shows the added stack after the pickup was
			// cancelled.
			event.getPlayer().updateInventory();
		}
		if(it.getType().equals(Material.getMaterial(2257))){
			event.setCancelled(true);
			event.getItem().remove();
			player.getInventory().addItem(Functions.setname(new ItemStack(Material.getMaterial(2257), it.getAmount()), "Air Throwingdisk"));
			event.getPlayer().updateInventory();
		}
		if(it.getType().equals(Material.getMaterial(2264))){
			event.setCancelled(true);
			event.getItem().remove();
			player.getInventory().addItem(Functions.setname(new ItemStack(Material.getMaterial(2264), it.getAmount()), "Lightning Throwingdisk"));
			event.getPlayer().updateInventory();
		}
	}
	
}
