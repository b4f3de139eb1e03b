/*
 * Sets the plugin up on enable: writes config.yml with its defaults, copies each setting into a
 * public static field, loads the ranks from Players.yml, registers two listeners and adds a shaped
 * recipe for each of the three disks. The static fields hold Java defaults until onEnable runs,
 * and they are read afresh on every enable.
 */
package me.Qualevel.ThrowDisks;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	// Players.yml in the data folder: each player's rank under Players.<name>.
	public static FileConfiguration PlayerConfig;
	public static File PlayerConfiguration;
	// Settings from config.yml, read on enable.
	public static boolean AutoPlayer;
	public static int Gold_Fire;
	public static float Gold_Explosion;
	public static boolean Gold_EF;
	public static boolean Gold_ED;
	// Seconds before a thrown explosive disk explodes.
	public static int Gold_ET;
	public static double Green_velocity;
	public static int Green_Range;
	public static int White_Amount;
	public static int White_Range;
	public static float White_Explosion;
	public static boolean White_EF;
	public static boolean White_ED;

	@Override
	public void onEnable() {
		// Copying the defaults before saving writes every key from the jar's config.yml into the
		// data folder, so any missing key gets its default value.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		FileConfiguration config = getConfig();
		AutoPlayer = config.getBoolean("AutoPlayer");
		Gold_Fire = config.getInt("Gold_Fire");
		Gold_Explosion = (float) config.getDouble("Gold_Explosion");
		Gold_EF = config.getBoolean("Gold_EF");
		Gold_ED = config.getBoolean("Gold_ED");
		Gold_ET = config.getInt("Gold_ET");
		Green_velocity = config.getDouble("Green_velocity");
		Green_Range = config.getInt("Green_Range");
		White_Amount = config.getInt("White_Amount");
		White_Range = config.getInt("White_Range");
		White_Explosion = (float) config.getDouble("White_Explosion");
		White_EF = config.getBoolean("White_EF");
		White_ED = config.getBoolean("White_ED");

		PlayerConfiguration = new File(getDataFolder(), "Players.yml");
		// A missing Players.yml, as on a first run, loads as an empty configuration rather than
		// failing.
		PlayerConfig = YamlConfiguration.loadConfiguration(PlayerConfiguration);

		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
		getServer().getPluginManager().registerEvents(new ThrowListener(this), this);

		// Each disk is four of its ingredient around an obsidian block.
		addDiskRecipe(Material.GOLD_RECORD, Material.GOLD_INGOT);
		addDiskRecipe(Material.getMaterial(2257), Material.EMERALD);
		addDiskRecipe(Material.getMaterial(2264), Material.IRON_INGOT);
	}

	/**
	 * The ingredient goes on the four edge cells, obsidian in the centre, and the corners stay
	 * empty; for example, four gold ingots around obsidian make one disk 2256.
	 */
	private void addDiskRecipe(Material disk, Material ingredient) {
		getServer().addRecipe(new ShapedRecipe(new ItemStack(disk))
		.shape(" A ", "ABA", " A ")
		.setIngredient('A', ingredient)
		.setIngredient('B', Material.OBSIDIAN));
	}
}
