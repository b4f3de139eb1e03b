/*
 * Turns three kinds of disk items into thrown weapons and keeps every disk a player holds or picks
 * up as a named, marked stack. A right-click with a disk type id in hand drops one copy of the
 * disk, launches it at the targeted block, takes one from the hand, and then applies that kind's
 * effect: an explosion and fire for id 2256, a push and particles for id 2257, and lightning and
 * an explosion for id 2264. The crafting, held-item and pickup handlers swap plain disk stacks for
 * named ones built with durability 3 through Functions.setname.
 */
package me.Qualevel.ThrowDisks;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.inventory.CraftItemStack;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class PlayerListener implements Listener {

  /**
   * The three type checks are separate ifs that each read the hand again, and every branch
   * rewrites the hand, so the later checks see the already reduced stack.
   */
  @EventHandler
  public void ThrowDisk(PlayerInteractEvent event) {

    Player player = event.getPlayer();

    // Compare itemIDs

    if (player.getItemInHand().getTypeId() == 2256) {

      // Detect Right-click
      if (event.getAction().equals(Action.RIGHT_CLICK_AIR)) {

        // One disk of the held stack spawns at the block the player is looking at within 5 blocks.
        final ItemStack disk = player.getItemInHand().clone();
        disk.setAmount(1);
        final Item thrown = player.getWorld().dropItem(
            player.getTargetBlock(null, 5).getLocation(), disk);
        // The velocity is the way from the player to the target block within Main.Gold_Range.
        final Vector vec = new Vector(player.getTargetBlock(null, Main.Gold_Range).getLocation().getX(),
            player.getTargetBlock(null, Main.Gold_Range).getLocation().getY(), player
                .getTargetBlock(null, Main.Gold_Range).getLocation().getZ())
            .subtract(player.getLocation().toVector());
        // The vector is not normalised, so speed grows with distance. A player at (0, 64, 0)
        // aiming at a block at (10, 64, 0) gives (10, 0, 0), ten blocks per tick.
        thrown.setVelocity(vec);

        // The blast happens at the target block at once, in the same tick as the throw, not where
        // the thrown item later lands.
        player.getWorld().createExplosion(player.getTargetBlock(null, Main.Gold_Range).getLocation(),
            Main.Gold_Explosion);
        // The hand is replaced with a new named stack one smaller than before. A held stack of 3
        // leaves 2, and the last disk empties the hand.
        final CraftItemStack item =
            new CraftItemStack(Material.GOLD_RECORD, player.getItemInHand().getAmount() - 1,
                (short) 3);
        player.setItemInHand(
            item.getAmount() > 0 ? Functions.setname(item, "Explosive Throwingdisk") : null);


        // Whatever Functions.getTarget returns for this player is set burning for Main.Gold_Fire
        // ticks.
        Functions.getTarget(player).setFireTicks(Main.Gold_Fire);

      }

      // Repeats the air-click steps exactly, so a right-click on a block and a right-click on air
      // throw alike.
      if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

        final ItemStack disk = player.getItemInHand().clone();
        disk.setAmount(1);
        final Item thrown = player.getWorld().dropItem(
            player.getTargetBlock(null, 5).getLocation(), disk);
        final Vector vec = new Vector(player.getTargetBlock(null, Main.Gold_Range).getLocation().getX(),
            player.getTargetBlock(null, Main.Gold_Range).getLocation().getY(), player
                .getTargetBlock(null, Main.Gold_Range).getLocation().getZ())
            .subtract(player.getLocation().toVector());
        thrown.setVelocity(vec);

        player.getWorld().createExplosion(player.getTargetBlock(null, Main.Gold_Range).getLocation(),
            Main.Gold_Explosion);
        final CraftItemStack item =
            new CraftItemStack(Material.GOLD_RECORD, player.getItemInHand().getAmount() - 1,
                (short) 3);
        player.setItemInHand(
            item.getAmount() > 0 ? Functions.setname(item, "Explosive Throwingdisk") : null);


        Functions.getTarget(player).setFireTicks(Main.Gold_Fire);

      }
    }


    // Green disk

    if (player.getItemInHand().getTypeId() == 2257) {

      // Unlike the id 2256 disk, this branch handles both right-click kinds in one test.
      if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
          || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {

        final ItemStack disk = player.getItemInHand().clone();
        disk.setAmount(1);
        final Item thrown = player.getWorld().dropItem(
            player.getTargetBlock(null, 5).getLocation(), disk);
        // The velocity is the way from the player to the target block within Main.Green_Range.
        final Vector vec = new Vector(player.getTargetBlock(null, Main.Green_Range).getLocation()
            .getX(), player.getTargetBlock(null, Main.Green_Range).getLocation().getY(), player
            .getTargetBlock(null, Main.Green_Range).getLocation().getZ())
            .subtract(player.getLocation().toVector());
        thrown.setVelocity(vec);



        // As with the id 2256 disk, the new stack has one less than the hand held, and a count of
        // 0 empties the hand instead of holding a zero stack.
        final CraftItemStack item =
            new CraftItemStack(Material.getMaterial(2257), player.getItemInHand().getAmount() - 1,
                (short) 3);
        final ItemStack Air = Functions.setname(item, "Air Throwingdisk");
        player.setItemInHand(item.getAmount() > 0 ? Air : null);


        // The target is pushed along the thrower's look direction, scaled by Main.Green_velocity,
        // not along the thrown disk's path.
        Functions.getTarget(player).setVelocity(
            player.getLocation().getDirection().multiply(Main.Green_velocity));


        // Smoke and flames use the block's corner location, since getLocation of a block gives
        // whole coordinates.
        Location loc = player.getTargetBlock(null, Main.Green_Range).getLocation();

        player.getWorld().playEffect(loc, Effect.SMOKE, 4);

        // Ring of flames around the target block
        for (double t = 0; t < Math.PI * 2; t += 0.24) {

          // The angle steps by 0.24 from 0 while below 2π, giving 27 flame points spaced on a
          // circle of radius 1 around loc.
          event.getPlayer()
              .getWorld()
              .playEffect(loc.clone().add(1 * Math.cos(t), 0, 1 * Math.sin(t)), Effect.MOBSPAWNER_FLAMES,
                  4);

        }

      }

    }

    // Grey disk

    if (player.getItemInHand().getTypeId() == 2264) {

      if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
          || event.getAction().equals(Action.RIGHT_CLICK_AIR)) {

        final ItemStack disk = player.getItemInHand().clone();
        disk.setAmount(1);
        final Item thrown = player.getWorld().dropItem(
            player.getTargetBlock(null, 5).getLocation(), disk);
        // The velocity is the way from the player to the block within Main.White_Range, and
        // lightning and the explosion below use that same block.
        final Vector vec = new Vector(player.getTargetBlock(null, Main.White_Range).getLocation()
            .getX(), player.getTargetBlock(null, Main.White_Range).getLocation().getY(), player
            .getTargetBlock(null, Main.White_Range).getLocation().getZ())
            .subtract(player.getLocation().toVector());
        thrown.setVelocity(vec);


        final CraftItemStack item =
            new CraftItemStack(Material.getMaterial(2264), player.getItemInHand().getAmount() - 1,
                (short) 3);
        final ItemStack Lightning = Functions.setname(item, "Lightning Throwingdisk");
        player.setItemInHand(item.getAmount() > 0 ? Lightning : null);



        // Strikes land on the same block each time, so Main.White_Amount sets how many bolts stack
        // there, and 0 or less gives none.
        for (int t = 0; t < Main.White_Amount; t++) {
          player.getWorld().strikeLightning(
              player.getTargetBlock(null, Main.White_Range).getLocation());
        }

        // The explosion follows the strikes in the same tick, at the block found with
        // Main.White_Range.
        player.getWorld().createExplosion(player.getTargetBlock(null, Main.White_Range).getLocation(),
            Main.White_Explosion);

      }


    }

  }


  // Recipe

  @EventHandler
  public void Craft(PrepareItemCraftEvent event) {

    // Reads the recipe's own result and, for each disk id, puts a single named disk with
    // durability 3 into the crafting result slot instead.
    final ItemStack i = event.getRecipe().getResult();

    if (i.getTypeId() == 2256) {

      final CraftItemStack disk =
          new CraftItemStack(Material.GOLD_RECORD, 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Explosive Throwingdisk");
      event.getInventory().setResult(item);
      // The view's owner is cast to Player, and the message goes out each time this preview event
      // fires, even if the result is never taken.
      final Player player = (Player) event.getView().getPlayer();
      player.sendMessage(ChatColor.GREEN + "You've crafted an explosive throwingdisk! "
          + "Right click to throw it");
    }


    // Green

    if (i.getTypeId() == 2257) {

      final CraftItemStack disk =
          new CraftItemStack(Material.getMaterial(2257), 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Air Throwingdisk");
      event.getInventory().setResult(item);
      final Player player = (Player) event.getView().getPlayer();
      player.sendMessage(ChatColor.GREEN + "You've crafted an air throwingdisk! "
          + "Right click to throw it");
    }

    // White

    if (i.getTypeId() == 2264) {

      final CraftItemStack disk =
          new CraftItemStack(Material.getMaterial(2264), 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Lightning Throwingdisk");
      event.getInventory().setResult(item);
      final Player player = (Player) event.getView().getPlayer();
      player.sendMessage(ChatColor.GREEN + "You've crafted a lightning throwingdisk! "
          + "Right click to throw it");
    }


  }


  /**
   * Only a hand stack equal to a default single item of that material is swapped; named disks
   * carry durability 3, so they no longer match and are not rebuilt again.
   */
  @EventHandler
  public void itemheld(PlayerItemHeldEvent event) {

    // Gold

    if (event.getPlayer().getItemInHand().equals(new ItemStack(Material.GOLD_RECORD))) {

      final CraftItemStack disk =
          new CraftItemStack(Material.GOLD_RECORD, 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Explosive Throwingdisk");

      event.getPlayer().setItemInHand(item);
    }

    // Green

    if (event.getPlayer().getItemInHand().equals(new ItemStack(Material.getMaterial(2257)))) {

      final CraftItemStack disk =
          new CraftItemStack(Material.getMaterial(2257), 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Air Throwingdisk");

      event.getPlayer().setItemInHand(item);
    }

    // White

    if (event.getPlayer().getItemInHand().equals(new ItemStack(Material.getMaterial(2264)))) {

      final CraftItemStack disk =
          new CraftItemStack(Material.getMaterial(2264), 1, (short) 3);
      final ItemStack item = Functions.setname(disk, "Lightning Throwingdisk");
      event.getPlayer().setItemInHand(item);
    }


  }

  /**
   * Plain disks lying on the ground are never picked up as they are; each is replaced in the
   * inventory with a named stack of the same size.
   */
  @EventHandler
  public void pickup(PlayerPickupItemEvent event) {

    final ItemStack it = event.getItem().getItemStack();
    final Player player = event.getPlayer();

    // Gold

    if (it.getType().equals(Material.GOLD_RECORD)) {

      // The ground stack's type is changed and the pickup cancelled, with the ground item removed.
      // The player's inventory gets freshly built, named disks, as many as lay on the ground.
      event.getItem().getItemStack().setType(Material.GOLD_INGOT);
      // Cancelling stops the normal pickup, and removing the entity keeps the ground item from
      // being picked up again on a later event.
      event.setCancelled(true);
      event.getItem().remove();

      // The count comes from the ground stack, so picking up a stack of 2 adds 2 named disks, and
      // updateInventory makes the client show them at once.
      final CraftItemStack item =
          new CraftItemStack(Material.GOLD_RECORD, it.getAmount(), (short) 3);
      player.getInventory().addItem(Functions.setname(item, "Explosive Throwingdisk"));
      event.getPlayer().updateInventory();
    }



    // Green

    if (it.getType().equals(Material.getMaterial(2257))) {

      event.getItem().getItemStack().setType(Material.EMERALD);
      event.setCancelled(true);
      event.getItem().remove();

      final CraftItemStack item =
          new CraftItemStack(Material.getMaterial(2257), it.getAmount(), (short) 3);
      player.getInventory().addItem(Functions.setname(item, "Air Throwingdisk"));
      event.getPlayer().updateInventory();
    }


    // White

    if (it.getType().equals(Material.getMaterial(2264))) {

      event.getItem().getItemStack().setType(Material.NETHER_STAR);
      event.setCancelled(true);
      event.getItem().remove();

      final CraftItemStack item =
          new CraftItemStack(Material.getMaterial(2264), it.getAmount(), (short) 3);
      player.getInventory().addItem(Functions.setname(item, "Lightning Throwingdisk"));
      event.getPlayer().updateInventory();
    }


  }


  /**
   * Sent on every join, with no check of earlier visits or permissions.
   */
  @EventHandler
  public void login(PlayerJoinEvent event) {
    event.getPlayer().sendMessage(ChatColor.GREEN + "Type: /TDhelp for more info about ThrowingDisks!");
  }


}
