/*
 * Sets up the plugin and hands out its items on command. On enable it logs the plugin's name,
 * version and authors, then writes the default config to disk and publishes it through a static
 * field. It has DiskConfig read its values, registers the two listeners, and adds a shaped recipe
 * for each disk, gem and the forger that the config allows. The /TDgive command puts one disk, gem
 * or forger into the sending player's inventory. Usage is the single help message shown for every
 * malformed command.
 */
package me.qualevel.throwdisks;

import java.util.logging.Logger;

import me.qualevel.throwdisks.listeners.PlayerListener;
import me.qualevel.throwdisks.listeners.ThrowListener;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class ThrowDisks extends JavaPlugin {
  
	/**
	 * Uses the shared "Minecraft" logger, so messages about config and recipes add the
	 * "[ThrowDisks]" prefix by hand.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Static so other classes can reach the config without the plugin instance; it stays null
     * until onEnable assigns it.
     */
    public static FileConfiguration config;
    
    @Override
    public void onEnable()
    {
	PluginDescriptionFile descFile = getDescription();
	
	logger.info( descFile.getName() +
			" version " +
			descFile.getVersion() +
			" by " +
			descFile.getAuthors() +
			" has been enabled" );
	
	// Defaults are copied into the live config before saving, so the written file holds every
	// default key the user had not set.
	this.getConfig().options().copyDefaults(true);
	this.saveConfig();

	config = getConfig();
	// Must run before the recipe block below, because every recipe condition and ingredient name
	// is read from DiskConfig fields that this call fills.
	DiskConfig.loadConfig();
	logger.info("[ThrowDisks] Configuration loaded");
	
	
    // ThrowListener gets the plugin instance because it schedules tasks; PlayerListener needs no
    // plugin reference.
    getServer().getPluginManager().registerEvents(new ThrowListener(this), this);  
    getServer().getPluginManager().registerEvents(new PlayerListener(), this);  
    
    // A disk recipe is added only when both its enabled flag and its crafting flag are true. " A
    // ", "ABA", " A " puts four A items in a cross around one B in the centre, with the corners
    // left empty. Ingredient names go through Material.getMaterial, which returns null for a name
    // that matches no material. Disk indexes 0 to 3 follow the same iron, gold, diamond, emerald
    // order that /TDgive uses.
    if (DiskConfig.disk_iron_enabled && DiskConfig.crafting_enabled_disk_iron)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Disk(0))
    .shape(" A ", "ABA", " A ")
    .setIngredient('A', Material.getMaterial(DiskConfig.disk_ingredient_iron))
    .setIngredient('B', Material.getMaterial(DiskConfig.disk_ingredient_first)));
    
    if (DiskConfig.disk_gold_enabled && DiskConfig.crafting_enabled_disk_gold)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Disk(1))
    .shape(" A ", "ABA", " A ")
    .setIngredient('A', Material.getMaterial(DiskConfig.disk_ingredient_gold))
    .setIngredient('B', Material.getMaterial(DiskConfig.disk_ingredient_first)));

    if (DiskConfig.disk_diamond_enabled && DiskConfig.crafting_enabled_disk_diamond)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Disk(2))
    .shape(" A ", "ABA", " A ")
    .setIngredient('A', Material.getMaterial(DiskConfig.disk_ingredient_diamond))
    .setIngredient('B', Material.getMaterial(DiskConfig.disk_ingredient_first)));

    if (DiskConfig.disk_emerald_enabled && DiskConfig.crafting_enabled_disk_emerald)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Disk(3))
    .shape(" A ", "ABA", " A ")
    .setIngredient('A', Material.getMaterial(DiskConfig.disk_ingredient_emerald))
    .setIngredient('B', Material.getMaterial(DiskConfig.disk_ingredient_first)));

    // The forger needs only its crafting flag. "AAA", "ABA", "ABA" uses seven A items, with B in
    // the middle and bottom cells of the centre column.
    if (DiskConfig.crafting_enabled_forger)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.forger())
    .shape("AAA", "ABA", "ABA")
    .setIngredient('A', Material.getMaterial(DiskConfig.forger_ingredient_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.forger_ingredient_first)));

    // Each gem recipe is eight of its second ingredient around one of its first ingredient. It is
    // gated by that gem's enabled flag and crafting flag together.
    if (DiskConfig.gem_fire_enabled && DiskConfig.crafting_enabled_gem_fire)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Fire"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_fire_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_fire_first)));

    if (DiskConfig.gem_lightning_enabled && DiskConfig.crafting_enabled_gem_lightning)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Lightning"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_lightning_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_lightning_first)));

    if (DiskConfig.gem_damage_enabled && DiskConfig.crafting_enabled_gem_damage)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Damage"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_damage_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_damage_first)));

    if (DiskConfig.gem_punch_enabled && DiskConfig.crafting_enabled_gem_punch)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Punch"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_punch_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_punch_first)));

    if (DiskConfig.gem_explosion_enabled && DiskConfig.crafting_enabled_gem_explosion)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Explosion"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_explosion_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_explosion_first)));

    if (DiskConfig.gem_freeze_enabled && DiskConfig.crafting_enabled_gem_freeze)
    getServer().addRecipe(new ShapedRecipe(DiskFunctions.Gem("Freeze"))
    .shape("AAA", "ABA", "AAA")
    .setIngredient('A', Material.getMaterial(DiskConfig.gem_ingredient_freeze_second))
    .setIngredient('B', Material.getMaterial(DiskConfig.gem_ingredient_freeze_first)));

    // Logged even when no recipe passed its conditions.
    logger.info("[ThrowDisks] Crafting recipes loaded");
	}
   
    @Override
    public void onDisable()
    {				
	PluginDescriptionFile descFile = getDescription();
	logger.info( descFile.getName() +
			" version " +
			descFile.getVersion() +
			" by " +
			descFile.getAuthors() +
			" has been disabled" );
	}
	
	
    /**
     * Matches on the typed label, ignoring case, and returns true on every path. For example,
     * "/tdgive disk gold" gives Disk(1), while "/tdgive disk" or "/tdgive disk copper" prints
     * Usage. Zero arguments or more than two also print Usage. Any other label returns true
     * silently.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
    if(sender instanceof Player) {
    	Player player = (Player) sender;

    	if(commandLabel.equalsIgnoreCase("TDgive")) {
    	if(args.length == 1 || args.length == 2){
    		// The subcommand word is compared without regard to case. Both disk and gem need a
    		// second word, and forger ignores any second word.
    		if (args[0].toLowerCase().equalsIgnoreCase("disk")) {
    		
    		if (args.length < 2) {
    		Usage(player);
    		return true;
    		}
    		
    		if (args[1].toLowerCase().equals("iron")) {
    		player.getInventory().addItem(DiskFunctions.Disk(0));
    		// updateInventory resends the inventory so the client shows the new item at once.
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("gold")) {
    		player.getInventory().addItem(DiskFunctions.Disk(1));
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("diamond")) {
    		player.getInventory().addItem(DiskFunctions.Disk(2));
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("emerald")) {
    		player.getInventory().addItem(DiskFunctions.Disk(3));
    		player.updateInventory();
    		return true;
    		}
    		
    		// Reached when the material word matches none of the four, for example "iron2".
    		Usage(player);
    		}
    		
    		else if (args[0].toLowerCase().equalsIgnoreCase("gem")) {
    		
    		if (args.length < 2) {
    		Usage(player);
    		return true;
    		}
    		
    		if (args[1].toLowerCase().equals("fire")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Fire"));
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("lightning")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Lightning"));
    		player.updateInventory();
    		return true;
    		}

    		else if (args[1].toLowerCase().equals("damage")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Damage"));
    		player.updateInventory();
    		return true;
    		}


    		else if (args[1].toLowerCase().equals("punch")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Punch"));
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("explosion")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Explosion"));
    		player.updateInventory();
    		return true;
    		}
    		
    		else if (args[1].toLowerCase().equals("freeze")) {
    		player.getInventory().addItem(DiskFunctions.Gem("Freeze"));
    		player.updateInventory();
    		return true;
    		}
    		
    		Usage(player);
    		}
    		else if (args[0].toLowerCase().equalsIgnoreCase("forger")){ 
    		player.getInventory().addItem(DiskFunctions.forger());
    		player.updateInventory();
    		return true;
    		}
    		
    		else { 
    		Usage(player);
    		}   
    		
			} else {
			Usage(player);
			}
    	}
    	} else { 
    		// Console and other non-player senders get only this line, because the items need a
    		// player inventory.
    		sender.sendMessage("This is command is only for in-game!");
    	}
    	return true;
	}
    
    /**
     * Static so any class can print the help to a player. It sends the same thirteen red lines for
     * a missing word, an unknown word or a wrong argument count.
     */
    public static void Usage(Player player) {
    	player.sendMessage(ChatColor.RED + "Unknown argument");
    	player.sendMessage(ChatColor.RED + "Correct command usage:");
    	player.sendMessage(ChatColor.RED + "/TDgive   disk      iron        ");
    	player.sendMessage(ChatColor.RED + "                       gold     ");
    	player.sendMessage(ChatColor.RED + "                       diamond  ");
    	player.sendMessage(ChatColor.RED + "                       emerald  ");
    	player.sendMessage(ChatColor.RED + "             gem     fire       ");
    	player.sendMessage(ChatColor.RED + "                       lightning");
    	player.sendMessage(ChatColor.RED + "                       damage   ");
    	player.sendMessage(ChatColor.RED + "                       punch    ");
    	player.sendMessage(ChatColor.RED + "                       explosion");
    	player.sendMessage(ChatColor.RED + "                       freeze   ");
    	player.sendMessage(ChatColor.RED + "             forger             ");	
    }
}
