package me.Qualevel.ThrowDisks;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class Functions {

  // How far ahead getTarget looks, in blocks.
  private static final int TARGET_RANGE = 20;

  // Gives the stack a display name and returns it.
  public static ItemStack setname(ItemStack item, String name) {
    final ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    item.setItemMeta(meta);
    return item;
  }

  // The living entity nearest the player's line of sight within TARGET_RANGE blocks, or the player
  // himself when there is none, since the listener never checks for null.
  public static LivingEntity getTarget(Player player) {
    final Location eye = player.getLocation();
    final Vector look = eye.getDirection();
    LivingEntity target = player;
    double nearest = Double.MAX_VALUE;
    for (Entity entity : player.getNearbyEntities(TARGET_RANGE, TARGET_RANGE, TARGET_RANGE)) {
      final Location at = entity.getLocation();
      final double x = at.getX() - eye.getX(), y = at.getY() - eye.getY(), z = at.getZ() - eye.getZ();
      final double along = x * look.getX() + y * look.getY() + z * look.getZ();
      final double off = Math.sqrt(Math.max(0, x * x + y * y + z * z - along * along));
      if (entity instanceof LivingEntity && along > 0 && off < nearest) {
        target = (LivingEntity) entity;
        nearest = off;
      }
    }
    return target;
  }

}
