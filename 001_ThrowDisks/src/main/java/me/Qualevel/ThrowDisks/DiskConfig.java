/*
 * Holds every tunable setting of the disk and gem feature as public static fields, which other
 * code reads directly, and refreshes them from the plugin configuration. The field initializers
 * are the values in effect until loadConfig runs. loadConfig then overwrites every field from
 * ThrowDisks.config, so the configuration must already be loaded before it is called. The settings
 * fall into groups: on/off switches per disk and gem, damage and effect strengths, numeric
 * crafting ingredient ids, and switches that enable each crafting recipe.
 */
package me.qualevel.throwdisks;

public class DiskConfig {
	/**
	 * Boxed Boolean switches for each disk type. They start true and are replaced by the
	 * enabled.disk.* values in loadConfig.
	 */
	public static Boolean disk_iron_enabled = true;
	public static Boolean disk_gold_enabled = true;
	public static Boolean disk_diamond_enabled = true;
	public static Boolean disk_emerald_enabled = true;
	
	/**
	 * The cooldown is off by default. disk_cooldown is only read from the configuration when this
	 * switch loads as true.
	 */
	public static Boolean disk_cooldown_enabled = false;
	/**
	 * Held in server ticks once loaded from the configuration, which gives it in seconds. The
	 * initializer 60 is used as is if cooldown stays disabled.
	 */
	public static int disk_cooldown = 60;
	
	/**
	 * gemDamage applies a gem effect only when its switch here is true and the thrower also has
	 * the matching permission.
	 */
	public static Boolean gem_fire_enabled = true;
	public static Boolean gem_lightning_enabled = true;
	public static Boolean gem_damage_enabled = true;
	public static Boolean gem_punch_enabled = true;
	public static Boolean gem_explosion_enabled = true;
	public static Boolean gem_freeze_enabled = true;
	
	/**
	 * Base damage that diskDamage deals for each disk material, before any gem effects are added.
	 */
	public static int disk_damage_iron = 5;
	public static int disk_damage_gold = 6;
	public static int disk_damage_diamond = 7;
	public static int disk_damage_emerald = 8;
	
	/**
	 * Passed straight to setFireTicks, so it counts ticks; unlike the cooldown and freeze values,
	 * loadConfig does not multiply it by 20.
	 */
	public static int gem_fire_fireticks = 2;
	public static int gem_lightning_damage = 2;
	public static int gem_damage_damage = 4;
	/**
	 * Scales the thrower's unit facing vector, so 2.5 gives the target a velocity of length 2.5.
	 */
	public static double gem_punch_strength = 2.5;
	/**
	 * With false, the gem explosion damages entities but leaves blocks intact. The strength value
	 * is the explosion power.
	 */
	public static Boolean gem_explosion_blockdamage = false;
	public static int gem_explosion_strength = 1;
	/**
	 * Used as a potion-effect length in ticks; loadConfig converts the configured seconds to
	 * ticks.
	 */
	public static int gem_freeze_duration = 60;
	
	/**
	 * Numeric ingredient ids for the disk recipes: one shared first ingredient plus one per disk
	 * type, loaded from crafting.disk.*.
	 */
	public static int disk_ingredient_first = 49;
	public static int disk_ingredient_iron = 265;
	public static int disk_ingredient_gold = 266;
	public static int disk_ingredient_diamond = 264;
	public static int disk_ingredient_emerald = 388;
	
	/**
	 * Ingredient ids for the forger recipe, loaded from crafting.forger.*.
	 */
	public static int forger_ingredient_first = 280;
	public static int forger_ingredient_second = 265;
	
	/**
	 * Two ingredient ids per gem recipe, loaded in first/second pairs from crafting.gem.*.
	 */
	public static int gem_ingredient_fire_first = 388;
	public static int gem_ingredient_fire_second = 378;
	public static int gem_ingredient_lightning_first = 388;
	public static int gem_ingredient_lightning_second = 370;
	public static int gem_ingredient_damage_first = 388;
	public static int gem_ingredient_damage_second = 377;
	public static int gem_ingredient_punch_first = 388;
	public static int gem_ingredient_punch_second = 353;
	public static int gem_ingredient_explosion_first = 388;
	public static int gem_ingredient_explosion_second = 289;
	public static int gem_ingredient_freeze_first = 388;
	public static int gem_ingredient_freeze_second = 79;
	
	/**
	 * Per-recipe crafting switches, loaded from enabled.crafting.*; these are primitive booleans
	 * rather than Boolean.
	 */
	public static boolean crafting_enabled_disk_iron = true;
	public static boolean crafting_enabled_disk_gold = true;
	public static boolean crafting_enabled_disk_diamond = true;
	public static boolean crafting_enabled_disk_emerald = true;
	public static boolean crafting_enabled_forger = true;
	public static boolean crafting_enabled_gem_fire = true;
	public static boolean crafting_enabled_gem_lightning = true;
	public static boolean crafting_enabled_gem_damage = true;
	public static boolean crafting_enabled_gem_punch = true;
	public static boolean crafting_enabled_gem_explosion = true;
	public static boolean crafting_enabled_gem_freeze = true;
	
	/**
	 * Copies each setting from the configuration into the static fields, overwriting the
	 * initializers. Bukkit's getters return false or 0 for a path with neither a value nor a
	 * default, so a missing key replaces the default here as well.
	 */
	public static void loadConfig() {
		DiskConfig.disk_iron_enabled = ThrowDisks.config.getBoolean("enabled.disk.iron");
		DiskConfig.disk_gold_enabled = ThrowDisks.config.getBoolean("enabled.disk.gold");
		DiskConfig.disk_diamond_enabled = ThrowDisks.config.getBoolean("enabled.disk.diamond");
		DiskConfig.disk_emerald_enabled = ThrowDisks.config.getBoolean("enabled.disk.emerald");
		
		DiskConfig.gem_fire_enabled = ThrowDisks.config.getBoolean("enabled.gem.fire");
		DiskConfig.gem_lightning_enabled = ThrowDisks.config.getBoolean("enabled.gem.lightning");
		DiskConfig.gem_punch_enabled = ThrowDisks.config.getBoolean("enabled.gem.punch");
		DiskConfig.gem_damage_enabled = ThrowDisks.config.getBoolean("enabled.gem.damage");
		DiskConfig.gem_explosion_enabled = ThrowDisks.config.getBoolean("enabled.gem.explosion");
		DiskConfig.gem_freeze_enabled = ThrowDisks.config.getBoolean("enabled.gem.freeze");
		
		// Read first because it decides whether the cooldown length is read at all.
		DiskConfig.disk_cooldown_enabled = ThrowDisks.config.getBoolean("diskcooldownenabled");
		if (DiskConfig.disk_cooldown_enabled) {
			// Seconds times 20 ticks per second; a configured 3 becomes 60 ticks.
			DiskConfig.disk_cooldown = ThrowDisks.config.getInt("diskcooldown") * 20;
		}
		
		DiskConfig.disk_damage_iron = ThrowDisks.config.getInt("damage.disk.iron");
		DiskConfig.disk_damage_gold = ThrowDisks.config.getInt("damage.disk.gold");
		DiskConfig.disk_damage_diamond = ThrowDisks.config.getInt("damage.disk.diamond");
		DiskConfig.disk_damage_emerald = ThrowDisks.config.getInt("damage.disk.emerald");
		
		// Taken without scaling, so the configuration gives this value in ticks.
		DiskConfig.gem_fire_fireticks = ThrowDisks.config.getInt("damage.gem.fire.ticks");
		DiskConfig.gem_lightning_damage = ThrowDisks.config.getInt("damage.gem.lightning.damage");
		DiskConfig.gem_damage_damage = ThrowDisks.config.getInt("damage.gem.damage.damage");
		// Read as a double so fractional strengths such as 2.5 are kept.
		DiskConfig.gem_punch_strength  = ThrowDisks.config.getDouble("damage.gem.punch.strength");
		DiskConfig.gem_explosion_blockdamage = ThrowDisks.config.getBoolean("damage.gem.explosion.blockdamage");
		DiskConfig.gem_explosion_strength = ThrowDisks.config.getInt("damage.gem.explosion.strength");
		// Always scaled from seconds to ticks; a configured 3 gives a 60-tick slow effect.
		DiskConfig.gem_freeze_duration = ThrowDisks.config.getInt("damage.gem.freeze.duration") * 20;
		
		// Ingredient ids are read as plain integers.
		DiskConfig.disk_ingredient_first = ThrowDisks.config.getInt("crafting.disk.first");
		DiskConfig.disk_ingredient_iron = ThrowDisks.config.getInt("crafting.disk.iron");
		DiskConfig.disk_ingredient_gold = ThrowDisks.config.getInt("crafting.disk.gold");
		DiskConfig.disk_ingredient_diamond = ThrowDisks.config.getInt("crafting.disk.diamond");
		DiskConfig.disk_ingredient_emerald = ThrowDisks.config.getInt("crafting.disk.emerald");
		
		DiskConfig.forger_ingredient_first = ThrowDisks.config.getInt("crafting.forger.first");
		DiskConfig.forger_ingredient_second = ThrowDisks.config.getInt("crafting.forger.second");
		
		DiskConfig.gem_ingredient_fire_first = ThrowDisks.config.getInt("crafting.gem.fire.first");
		DiskConfig.gem_ingredient_fire_second = ThrowDisks.config.getInt("crafting.gem.fire.second");
		
		DiskConfig.gem_ingredient_lightning_first = ThrowDisks.config.getInt("crafting.gem.lightning.first");
		DiskConfig.gem_ingredient_lightning_second = ThrowDisks.config.getInt("crafting.gem.lightning.second");
		
		DiskConfig.gem_ingredient_damage_first = ThrowDisks.config.getInt("crafting.gem.damage.first");
		DiskConfig.gem_ingredient_damage_second = ThrowDisks.config.getInt("crafting.gem.damage.second");
		
		DiskConfig.gem_ingredient_punch_first = ThrowDisks.config.getInt("crafting.gem.punch.first");
		DiskConfig.gem_ingredient_punch_second = ThrowDisks.config.getInt("crafting.gem.punch.second");

		DiskConfig.gem_ingredient_explosion_first = ThrowDisks.config.getInt("crafting.gem.explosion.first");
		DiskConfig.gem_ingredient_explosion_second = ThrowDisks.config.getInt("crafting.gem.explosion.damage");
		
		DiskConfig.gem_ingredient_freeze_first = ThrowDisks.config.getInt("crafting.gem.freeze.first");
		DiskConfig.gem_ingredient_freeze_second = ThrowDisks.config.getInt("crafting.gem.freeze.second");
		
		// Recipe switches live under enabled.crafting, apart from the enabled.disk and enabled.gem
		// use switches read above.
		DiskConfig.crafting_enabled_disk_iron = ThrowDisks.config.getBoolean("enabled.crafting.disk.iron");
		DiskConfig.crafting_enabled_disk_gold = ThrowDisks.config.getBoolean("enabled.crafting.disk.gold");
		DiskConfig.crafting_enabled_disk_diamond = ThrowDisks.config.getBoolean("enabled.crafting.disk.diamond");
		DiskConfig.crafting_enabled_disk_emerald = ThrowDisks.config.getBoolean("enabled.crafting.disk.emerald");
		DiskConfig.crafting_enabled_forger = ThrowDisks.config.getBoolean("enabled.crafting.forger");
		DiskConfig.crafting_enabled_gem_fire = ThrowDisks.config.getBoolean("enabled.crafting.gem.fire");
		DiskConfig.crafting_enabled_gem_lightning = ThrowDisks.config.getBoolean("enabled.crafting.gem.lightning");
		DiskConfig.crafting_enabled_gem_damage = ThrowDisks.config.getBoolean("enabled.crafting.gem.damage");
		DiskConfig.crafting_enabled_gem_punch = ThrowDisks.config.getBoolean("enabled.crafting.gem.punch");
		DiskConfig.crafting_enabled_gem_explosion = ThrowDisks.config.getBoolean("enabled.crafting.gem.explosion");
		DiskConfig.crafting_enabled_gem_freeze = ThrowDisks.config.getBoolean("enabled.crafting.gem.freeze");
	}

}
