/*
 * On enable writes config.yml with its defaults, copies eight settings into public static fields,
 * registers one listener and adds a shaped recipe for each of the three disks.
 */
package me.Qualevel.ThrowDisks;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

  // Settings from config.yml, read on enable. Gold_Explosion is also a sight range, so it is a
  // whole number.
  public static int Gold_Range;
  public static int Gold_Explosion;
  public static int Gold_Fire;
  public static int Green_Range;
  public static double Green_velocity;
  public static int White_Range;
  public static int White_Amount;
  public static float White_Explosion;

  @Override
  public void onEnable() {
    // Copying the defaults before saving fills in any key missing from the file on disk.
    this.getConfig().options().copyDefaults(true);
    this.saveConfig();
    final FileConfiguration config = getConfig();
    Gold_Range = config.getInt("Gold_Range");
    // getInt truncates a fractional value, so an explosion power of 2.5 would be read as 2.
    Gold_Explosion = config.getInt("Gold_Explosion");
    Gold_Fire = config.getInt("Gold_Fire");
    Green_Range = config.getInt("Green_Range");
    Green_velocity = config.getDouble("Green_velocity");
    White_Range = config.getInt("White_Range");
    White_Amount = config.getInt("White_Amount");
    White_Explosion = (float) config.getDouble("White_Explosion");

    getServer().getPluginManager().registerEvents(new PlayerListener(), this);

    // Each disk is four of its ingredient around an obsidian block.
    addDiskRecipe(Material.GOLD_RECORD, Material.GOLD_INGOT);
    addDiskRecipe(Material.getMaterial(2257), Material.EMERALD);
    addDiskRecipe(Material.getMaterial(2264), Material.IRON_INGOT);
  }

  /**
   * Four of the ingredient on the edge cells around obsidian make one disk; emerald gives disk
   * 2257.
   */
  private void addDiskRecipe(Material disk, Material ingredient) {
    getServer().addRecipe(
        new ShapedRecipe(new ItemStack(disk)).shape(" A ", "ABA", " A ").setIngredient('A', ingredient)
            .setIngredient('B', Material.OBSIDIAN));
  }

}
