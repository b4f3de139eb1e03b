/*
 * Builds the plugin's custom items (disks, gems, the forger) and applies a thrown disk's effects
 * to what it hits. A gem is tagged onto a disk by adding a gold lore line such as "  - Fire".
 * diskDamage deals base damage chosen by the disk's item id, then passes to gemDamage, which scans
 * the lore for those tags and applies each matching effect. Disk creation and diskDamage rely on
 * the same four numeric ids, so they must be changed together.
 */
package me.qualevel.throwdisks;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DiskFunctions {

	/**
	 * Maps type 0 to iron, 1 to gold, 2 to diamond and 3 to emerald. Each disk gets a fresh lore
	 * list, so addLore can append gem tags later.
	 */
	public static ItemStack Disk(int type) {

		// Returned unchanged for any type outside 0 to 3: an air stack with amount 0.
		ItemStack disk = new ItemStack(Material.AIR, 0);

		switch (type) {
		case 0: {

			// Each id here must match the one diskDamage tests for the same disk, or that disk
			// deals no base damage.
			disk = new ItemStack(Material.getMaterial(2264), 1);
			ItemMeta meta = disk.getItemMeta();
			meta.setDisplayName(ChatColor.WHITE + "Iron Throwdisk");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + " ~Throwdisk");
			meta.setLore(lore);
			disk.setItemMeta(meta);

			break;
		}
		case 1: {

			disk = new ItemStack(Material.getMaterial(2256), 1);
			ItemMeta meta = disk.getItemMeta();
			meta.setDisplayName(ChatColor.GOLD + "Golden Throwdisk");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + " ~Throwdisk");
			meta.setLore(lore);
			disk.setItemMeta(meta);

			break;
		}
		case 2: {

			disk = new ItemStack(Material.getMaterial(2267), 1);
			ItemMeta meta = disk.getItemMeta();
			meta.setDisplayName(ChatColor.AQUA + "Diamond Throwdisk");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + " ~Throwdisk");
			meta.setLore(lore);
			disk.setItemMeta(meta);

			break;
		}
		case 3: {

			disk = new ItemStack(Material.getMaterial(2257), 1);
			ItemMeta meta = disk.getItemMeta();
			meta.setDisplayName(ChatColor.GREEN + "Emerald Throwdisk");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.GRAY + " ~Throwdisk");
			meta.setLore(lore);
			disk.setItemMeta(meta);

			break;
		}
		default:
			break;
		}

		return disk;
	}
	
	/**
	 * The type must be Fire, Lightning, Damage, Punch, Explosion or Freeze for addGemToDisk to
	 * recognise the gem; Gem("Fire") gets a name ending in "Fire Gem".
	 */
	public static ItemStack Gem(String type) {
		ItemStack gem = new ItemStack(Material.EMERALD, 1);
		ItemMeta meta = gem.getItemMeta();
		meta.setDisplayName(ChatColor.ITALIC + type + " Gem");
		gem.setItemMeta(meta);
		return gem;
	}
	
	public static ItemStack forger() {
		ItemStack forger = new ItemStack(Material.IRON_AXE, 1);
		ItemMeta meta = forger.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA + "Gem Forger");
		forger.setItemMeta(meta);
		return forger;
	}
	
	/**
	 * Matches the gem by substring of its display name, and only the first matching branch adds a
	 * tag. An unrecognised gem leaves the disk as it was. The disk passed in is modified in place
	 * and also returned.
	 */
	public static ItemStack addGemToDisk(ItemStack disk, ItemStack gem) {
		if(gem.getItemMeta().getDisplayName().contains("Fire Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Fire");
		} else if(gem.getItemMeta().getDisplayName().contains("Lightning Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Lightning");
		} else if(gem.getItemMeta().getDisplayName().contains("Damage Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Damage");
		} else if(gem.getItemMeta().getDisplayName().contains("Punch Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Punch");
		} else if(gem.getItemMeta().getDisplayName().contains("Explosion Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Explosion");
		} else if(gem.getItemMeta().getDisplayName().contains("Freeze Gem")) {
			DiskFunctions.addLore(disk, ChatColor.GOLD + "  - Freeze");
		}
		return disk;
	}
	
	/**
	 * Targets that are not living entities are skipped entirely, gem effects included.
	 */
	public static void diskDamage(Player damager, Entity target, ItemStack disk) {
		
		if(target instanceof LivingEntity) {
			
			LivingEntity living = (LivingEntity) target;
			// An id outside the four disk ids deals no base damage, but gem effects still run
			// below.
			if(disk.getTypeId() == 2264) {
				living.damage(DiskConfig.disk_damage_iron, damager);
			} else if (disk.getTypeId() == 2256) {
				living.damage(DiskConfig.disk_damage_gold, damager);
			} else if (disk.getTypeId() == 2267) {
				living.damage(DiskConfig.disk_damage_diamond, damager);
			} else if (disk.getTypeId() == 2257){
				living.damage(DiskConfig.disk_damage_emerald, damager);
			}
			
			gemDamage(living, damager, disk);
			
		}
		
	}
	
	/**
	 * The checks are separate ifs rather than else-ifs, so a disk with several gem tags applies
	 * all of them. Each effect needs its config switch and the thrower's permission.
	 */
	public static void gemDamage(LivingEntity target, Player damager, ItemStack disk) {
		
		List<String> lore = getLore(disk);
		
		// toString joins all lore lines, and the colour code sits before the tag text, so a plain
		// substring test finds the tag on any line.
		if(lore.toString().contains("  - Fire") && DiskConfig.gem_fire_enabled && damager.hasPermission("throwdisks.gem.fire")){
			target.setFireTicks(DiskConfig.gem_fire_fireticks);
		} if(lore.toString().contains("  - Lightning") && DiskConfig.gem_lightning_enabled && damager.hasPermission("throwdisks.gem.lightning")){
			// The lightning strike is followed by the configured extra damage, credited to the
			// thrower.
			target.getWorld().strikeLightning(target.getLocation());
			target.damage(DiskConfig.gem_lightning_damage, damager);
		} if(lore.toString().contains("  - Damage") && DiskConfig.gem_damage_enabled && damager.hasPermission("throwdisks.gem.damage")){
			target.damage(DiskConfig.gem_damage_damage, damager);
		} if(lore.toString().contains("  - Punch") && DiskConfig.gem_punch_enabled && damager.hasPermission("throwdisks.gem.punch")){
			
			// Pushes the target along the thrower's facing direction rather than away from the
			// impact point.
			target.setVelocity(damager.getLocation().getDirection().normalize().multiply(DiskConfig.gem_punch_strength));
			
		} if(lore.toString().contains("  - Explosion") && DiskConfig.gem_explosion_enabled && damager.hasPermission("throwdisks.gem.explosion")) {
			// The false argument means no fire; block damage follows the config.
			target.getWorld().createExplosion(target.getLocation().getX(), target.getLocation().getY(), target.getLocation().getZ(), DiskConfig.gem_explosion_strength, false, DiskConfig.gem_explosion_blockdamage);
		} if(lore.toString().contains("  - Freeze") && DiskConfig.gem_freeze_enabled && damager.hasPermission("throwdisks.gem.freeze")) {
			// Slowness with amplifier 100, lasting gem_freeze_duration ticks.
			target.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, DiskConfig.gem_freeze_duration, 100));
		}
		
		
	}
	
	/**
	 * Items without meta yield an empty list, so callers can scan it without a meta check.
	 */
	public static List<String> getLore(ItemStack item) {
		if (item.hasItemMeta()) {
			return item.getItemMeta().getLore();
		} else {
			return new ArrayList<String>();
		}
	}
	
	/**
	 * A tag already present is not added again, so adding the same gem twice changes nothing. The
	 * item must already have a lore list, such as the one Disk creates.
	 */
	public static ItemStack addLore(ItemStack item, String lore) {
		ItemMeta meta = item.getItemMeta();
		List<String> meta_lore = meta.getLore();
		if(!meta_lore.contains(lore)) {
			meta_lore.add(lore);
		}
		meta.setLore(meta_lore);
		item.setItemMeta(meta);
		return item;
	}
}
