/*
 * Plays ThrowDisks end to end with console actions: the recipes and the config keys that drop or
 * change them, /TDgive and its errors, a disk's damage, flight and return, the cooldown that ops
 * skip, gem forging and what each gem adds to a hit, and pickup of flying versus dropped disks.
 * Edits made by configure count from the next start().
 */
package me.qualevel.throwdisks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.PluginTest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Each job of ThrowDisks, played on the stand-in server as it loads the plugin from its build. */
public class ThrowDisksTest extends PluginTest {

	/**
	 * Each call reloads and resaves the file, so several calls in a row all keep their changes.
	 */
	private void configure(String path, Object value) throws Exception {
		FileConfiguration config = YamlConfiguration.loadConfiguration(dataFile("config.yml"));
		config.set(path, value);
		config.save(dataFile("config.yml"));
	}

	@Test
	public void enableWritesTheConfigAndAddsTheRecipesThatAreSwitchedOn() throws Exception {
		start();
		assertTrue(dataFile("config.yml").isFile());
		// The grids go row by row: iron (265) around obsidian, iron with two sticks (280), and
		// magma cream (378) around emerald (388).
		String crafted = run("join Alex", "craft Alex 0 265 0 265 49 265 0 265 0", "craft Alex 265 265 265 265 280 265 265 280 265",
				"craft Alex 378 378 378 378 388 378 378 378 378");
		assertTrue(crafted.contains("Alex crafts 2264 x1 data 0 'Iron Throwdisk' lore [ ~Throwdisk]"));
		assertTrue(crafted.contains("Alex crafts 258 x1 data 0 'Gem Forger'"));
		assertTrue(crafted.contains("Alex crafts 388 x1 data 0 'Fire Gem'"));

		// These three keys drop the iron disk and gold disk recipes and make the forger from
		// diamond (264) where iron stood.
		configure("enabled.crafting.disk.iron", false);
		configure("enabled.disk.gold", false);
		configure("crafting.forger.second", 264);
		start();
		assertEquals("Nothing can be crafted from that" + NL + "Nothing can be crafted from that" + NL + "Alex crafts 258 x1 data 0 'Gem Forger'" + NL,
				run("join Alex", "craft Alex 0 265 0 265 49 265 0 265 0", "craft Alex 0 266 0 266 49 266 0 266 0",
						"craft Alex 264 264 264 264 280 264 264 280 264").replaceFirst(".*" + NL, ""));
	}

	@Test
	public void giveGivesTheNamedItemOrTheUsage() throws Exception {
		start();
		String inventory = run("join Alex", "Alex /TDgive disk emerald", "Alex /TDgive gem freeze", "Alex /TDgive forger", "inv Alex");
		assertTrue(inventory.contains(" *0: 2257 x1 data 0 'Emerald Throwdisk' lore [ ~Throwdisk]"));
		assertTrue(inventory.contains("  1: 388 x1 data 0 'Freeze Gem'"));
		assertTrue(inventory.contains("  2: 258 x1 data 0 'Gem Forger'"));
		// A missing type, an unknown gem, an extra word and an unknown item each get the same
		// usage reply.
		for (String wrong : new String[] { "Alex /TDgive disk", "Alex /TDgive gem ruby", "Alex /TDgive disk iron now", "Alex /TDgive axe" }) {
			assertTrue(wrong, run(wrong).startsWith("[Alex] Unknown argument" + NL + "[Alex] Correct command usage:"));
		}
		assertEquals("[console] This is command is only for in-game!" + NL, run("/TDgive forger"));
	}

	@Test
	public void aThrownDiskHurtsWhatItPassesAndComesBackAfterTwentyTicks() throws Exception {
		start();
		String thrown = run("join Alex", "spawn zombie 0 64 10", "Alex /TDgive disk iron", "click Alex air", "tick 19", "inv Alex");
		// A zombie 10 blocks ahead takes 5 damage as the disk passes, leaving 20 - 5 = 15, and
		// after 19 ticks the disk is still away.
		assertTrue(thrown.contains("zombie takes 5.0 damage from Alex, health 15.0"));
		assertTrue(thrown.endsWith("Alex's inventory, held slot 0:" + NL));
		assertTrue(run("tick", "inv Alex").endsWith(" *0: 2264 x1 data 0 'Iron Throwdisk' lore [ ~Throwdisk]" + NL));
		// An inventory filled up during the flight leaves the disk at the thrower's feet.
		assertTrue(run("click Alex air", "give Alex 266 2304", "tick 20").endsWith("item 2264 x1 data 0 'Iron Throwdisk' lore [ ~Throwdisk] dropped at 0.0 64.0 0.0" + NL));
	}

	@Test
	public void theCooldownStopsASecondThrowButNotAnOps() throws Exception {
		start();
		configure("diskcooldownenabled", true);
		configure("damage.disk.iron", 9);
		start();
		// Alex's second throw comes 20 ticks after the first and is refused, and damage.disk.iron
		// 9 leaves the zombie at 20 - 9 = 11.
		String twice = run("join Alex", "join Olivia", "op Olivia", "spawn zombie 0 64 10", "Alex /TDgive disk iron", "Olivia /TDgive disk iron",
				"click Alex air", "tick 20", "click Alex air");
		assertTrue(twice.contains("zombie takes 9.0 damage from Alex, health 11.0"));
		assertTrue(twice.endsWith("[Alex] Your throwdisk is on cooldown for 3 seconds!" + NL));
		assertEquals(2, run("click Olivia air", "tick 20", "click Olivia air").split("dropped at").length - 1);
		// By now 20 + 20 + 40 = 80 ticks have passed since Alex's first throw, and the cooldown is
		// over.
		assertTrue(run("tick 40", "click Alex air").contains("dropped at"));
	}

	@Test
	public void forgingAddsTheGemsWhoseEffectsAllHit() throws Exception {
		start();
		// With the forger held in slot 1, each gem click forges onto the disk in slot 0.
		run("join Alex", "Alex /TDgive disk gold", "Alex /TDgive forger", "hold Alex 1");
		for (String gem : new String[] { "fire", "lightning", "damage", "punch", "explosion", "freeze" }) {
			run("Alex /TDgive gem " + gem, "click Alex air");
		}
		assertEquals(" *1: 258 x1 data 0 'Gem Forger'", run("inv Alex").split(NL)[2]);
		String hit = run("hold Alex 0", "spawn cow 0 64 10", "click Alex air", "tick 3");
		// Starting from 20 health, the disk, the lightning and the damage gem take 6, 2 and 4 in
		// turn, leaving 14, then 12, then 8.
		assertTrue(hit.contains("cow takes 6.0 damage from Alex, health 14.0"));
		assertTrue(hit.contains("cow burns for 2 ticks"));
		assertTrue(hit.contains("lightning strikes at 0.0 64.0 10.0" + NL + "cow takes 2.0 damage from Alex, health 12.0"));
		assertTrue(hit.contains("cow takes 4.0 damage from Alex, health 8.0"));
		assertTrue(hit.contains("cow is pushed by 0.0 0.0 2.5"));
		assertTrue(hit.contains("explosion at 0.0 64.0 10.0, power 1.0, fire false, breaks blocks false"));
		assertTrue(hit.contains("cow gets SLOW for 60 ticks, amplifier 100"));
	}

	@Test
	public void forgingNeedsAGemAndADiskInTheFirstSlot() throws Exception {
		start();
		assertTrue(run("join Alex", "Alex /TDgive disk iron", "Alex /TDgive forger", "hold Alex 1", "click Alex air")
				.endsWith("[Alex] You don't have a gem in your inventory!" + NL));
		// Bob's gem takes slot 0, which pushes the disk to slot 1 and the forger to slot 2, so the
		// disk check fails and the gem stays.
		assertTrue(run("join Bob", "Bob /TDgive gem fire", "Bob /TDgive disk iron", "Bob /TDgive forger", "hold Bob 2", "click Bob air")
				.endsWith("[Bob] You don't have a throwdisks in your first slot!" + NL));
		assertTrue(run("inv Bob").contains("  0: 388 x1 data 0 'Fire Gem'"));
	}

	@Test
	public void aDiskInFlightCantBePickedUpButADroppedOneCan() throws Exception {
		start();
		run("join Alex", "join Bob", "tp Bob 0 64 10", "hopper 0 64 15", "Alex /TDgive disk iron", "click Alex air", "tick 19");
		assertEquals("Bob's inventory, held slot 0:" + NL, run("inv Bob"));
		// The disk passed Bob and the hopper without being taken, so the 20th tick prints nothing.
		assertEquals("", run("tick"));
		assertEquals("Bob picks up 2264 x1 data 0 'Iron Throwdisk' lore [ ~Throwdisk]" + NL, run("drop Alex", "tp Bob 0 64 2", "tick").replaceFirst(".*" + NL, ""));
		// Dropped two blocks ahead of z 13, the disk lands at the hopper's z 15.
		assertTrue(run("tp Bob 0 64 13", "drop Bob", "tick").contains("the hopper at 0.0 64.0 15.0 takes 2264"));
	}
}
