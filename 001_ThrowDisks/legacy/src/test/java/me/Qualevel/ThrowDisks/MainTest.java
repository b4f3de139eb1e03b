/*
 * Drives the plugin with console actions and checks the printed lines and saved files: the join
 * message and the rank each player gets, who may throw, what each of the three disks does to a
 * target, and the names given to crafted, held and picked-up disks. Config edits take effect at
 * the next start().
 */
package me.Qualevel.ThrowDisks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.PluginTest;
import org.junit.Test;

/** Each job of the 001 legacy plugin, played on the stand-in server as it loads Main from the build. */
public class MainTest extends PluginTest {

	@Test
	public void joinRegistersANewPlayerOnceByAutoPlayer() throws Exception {
		start();
		assertTrue(run("join Alex").endsWith("[Alex] Type: /TDhelp for more info about ThrowDisks!" + NL));
		// With AutoPlayer turned off for the restart, Alex keeps the DiskPlayer rank from his
		// first join, while newcomer Bob is saved as None.
		Files.writeString(dataFile("config.yml").toPath(), Files.readString(dataFile("config.yml").toPath()).replace("AutoPlayer: true", "AutoPlayer: false"));
		start();
		run("join Alex", "join Bob");
		assertEquals("Players:" + NL + "  Alex: DiskPlayer" + NL + "  Bob: None" + NL, Files.readString(dataFile("Players.yml").toPath()).replace("\n", NL));
	}

	@Test
	public void onlyRankedPlayersAndOpsThrow() throws Exception {
		dataFile("").mkdirs();
		Files.writeString(dataFile("Players.yml").toPath(), "Players:\n  Bob: None\n");
		start();
		// The empty-handed click prints nothing, so the one refusal comes from the click that
		// holds disk 2264.
		assertTrue(run("join Bob", "click Bob air", "give Bob 2264", "click Bob air").endsWith("Bob joins" + NL + "[Bob] Type: /TDhelp for more info about ThrowDisks!" + NL + "[Bob] You are not a diskthrower!" + NL));
		assertTrue(run("op Bob", "click Bob air").contains("item 2264 x1 data 0 dropped"));
	}

	@Test
	public void theExplosiveDiskBurnsTheTargetAndExplodesAfterGoldET() throws Exception {
		start();
		// The blast falls on the 60th tick after the throw, so 59 ticks leave it pending while one
		// of the two disks stays in hand.
		String thrown = run("join Alex", "spawn zombie 0 64 10", "give Alex 2256 2", "click Alex left", "click Alex air", "inv Alex", "tick 59");
		assertTrue(thrown.contains("zombie spawns with 20 health" + NL + "item 2256 x1 data 0 dropped at 0.0 64.0 5.0" + NL + "zombie burns for 100 ticks"));
		assertTrue(thrown.endsWith(" *0: 2256 x1 data 0 'Explosive Throwingdisk'" + NL));
		// It is reported at z 152.5, well past the zombie at z 10.
		assertEquals("explosion at 0.0 64.0 152.5, power 2.0, fire false, breaks blocks false" + NL, run("tick"));
		assertEquals("Alex's inventory, held slot 0:" + NL, run("click Alex block", "inv Alex").replaceFirst("(?s).*burns for 100 ticks" + NL, ""));
	}

	@Test
	public void theAirDiskPushesTheTargetInSmokeAndFlames() throws Exception {
		start();
		String thrown = run("join Alex", "spawn zombie 0 64 10", "give Alex 2257", "click Alex air");
		assertTrue(thrown.contains("zombie is pushed by 0.0 0.0 2.0" + NL + "effect SMOKE at 0.0 64.0 10.0" + NL + "effect MOBSPAWNER_FLAMES at 1.0 64.0 10.0"));
		// Each match is followed by coordinates, so split gives one piece more than there are
		// matches.
		assertEquals(27, thrown.split("MOBSPAWNER_FLAMES").length - 1);
	}

	@Test
	public void theLightningDiskStrikesAndExplodesAtTheTargetBlock() throws Exception {
		start();
		String thrown = run("join Alex", "give Alex 2264", "click Alex block");
		assertEquals(3, thrown.split("lightning strikes at 0.0 64.0 20.0").length - 1);
		assertTrue(thrown.endsWith("explosion at 0.0 64.0 20.0, power 2.0, fire false, breaks blocks false" + NL));
	}

	@Test
	public void aCraftedDiskIsNamed() throws Exception {
		start();
		// Emerald (388) around obsidian (49) is Main's shape for disk 2257, and replaceFirst drops
		// the two join lines.
		assertEquals("[Alex] You've crafted an air throwingdisk! Right click to throw it" + NL + "Alex crafts 2257 x1 data 0 'Air Throwingdisk'" + NL,
				run("join Alex", "craft Alex 0 388 0 388 49 388 0 388 0").replaceFirst(".*" + NL + ".*" + NL, ""));
	}

	@Test
	public void holdingAPlainDiskNamesIt() throws Exception {
		start();
		// The held event fires before the slot changes, so the disk still in slot 0 is the one
		// that gets named.
		assertTrue(run("join Alex", "give Alex 2264", "hold Alex 1", "inv Alex").endsWith("  0: 2264 x1 data 0 'Lightning Throwingdisk'" + NL));
	}

	@Test
	public void pickingUpDisksGivesThemNamed() throws Exception {
		start();
		// Standing on the dropped stack puts it within pickup distance on the next tick.
		assertTrue(run("join Alex", "give Alex 2257 3", "drop Alex", "tp Alex 0 64 2", "tick", "inv Alex").endsWith(" *0: 2257 x3 data 0 'Air Throwingdisk'" + NL));
	}
}
