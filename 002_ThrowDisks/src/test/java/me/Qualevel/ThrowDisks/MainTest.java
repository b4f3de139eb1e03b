/*
 * Throws each of the plugin's three disks on the console server and checks the printed effects and
 * inventories. It then checks the name and data value 3 that crafted, held and picked-up disks
 * get, and the join greeting.
 */
package me.Qualevel.ThrowDisks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.PluginTest;
import org.junit.Test;

/** Each job of the 002 plugin, played on the stand-in server as it loads Main from the build. */
public class MainTest extends PluginTest {

  @Test
  public void theGoldDiskExplodesAtTheTargetBlockAndBurnsTheTarget() throws Exception {
    start();
    final String thrown = run("join Alex", "spawn zombie 0 64 10", "hopper 0 64 15", "give Alex 2256 3", "click Alex air", "inv Alex");
    // The throw drops one disk 5 blocks ahead, explodes at the zombie's block and sets the zombie
    // burning.
    assertTrue(thrown.contains("item 2256 x1 data 0 dropped at 0.0 64.0 5.0" + NL + "explosion at 0.0 64.0 10.0, power 2.0" + NL
        + "zombie burns for 100 ticks"));
    // Two of the three disks remain, named and with data 3.
    assertTrue(thrown.endsWith(" *0: 2256 x2 data 3 'Explosive Throwingdisk'" + NL));
    // The disk flies to the target block, 10 blocks on, where the hopper takes it.
    assertEquals("the hopper at 0.0 64.0 15.0 takes 2256 x1 data 0" + NL, run("tick"));
    // A left click throws nothing.
    assertFalse(run("click Alex left").contains("explosion"));
    // A block click throws too, leaving one disk, and the air click after it throws the last.
    assertTrue(run("click Alex block", "inv Alex").endsWith(" *0: 2256 x1 data 3 'Explosive Throwingdisk'" + NL));
    assertTrue(run("click Alex air", "inv Alex").endsWith("Alex's inventory, held slot 0:" + NL));
  }

  @Test
  public void theGreenDiskPushesTheTargetInSmokeAndFlames() throws Exception {
    start();
    // The green disk also works from a block click.
    final String thrown = run("join Alex", "spawn zombie 0 64 10", "give Alex 2257", "click Alex block");
    assertTrue(thrown.contains("zombie is pushed by 0.0 0.0 2.0" + NL + "effect SMOKE at 0.0 64.0 10.0" + NL
        + "effect MOBSPAWNER_FLAMES at 1.0 64.0 10.0"));
    assertEquals(27, thrown.split("MOBSPAWNER_FLAMES").length - 1);
  }

  @Test
  public void theWhiteDiskStrikesWhiteAmountTimesAndExplodes() throws Exception {
    start();
    final String thrown = run("join Alex", "give Alex 2264", "click Alex air");
    // With nothing spawned, every strike and the blast land 20 blocks ahead.
    assertEquals(3, thrown.split("lightning strikes at 0.0 64.0 20.0").length - 1);
    assertTrue(thrown.endsWith("explosion at 0.0 64.0 20.0, power 2.0" + NL));
    // With White_Amount 0 after the restart, no strike is printed, only the dropped disk and the
    // blast.
    Files.writeString(dataFile("config.yml").toPath(),
        Files.readString(dataFile("config.yml").toPath()).replace("White_Amount: 3", "White_Amount: 0"));
    start();
    assertTrue(run("join Alex", "give Alex 2264", "click Alex air").endsWith(
        "item 2264 x1 data 0 dropped at 0.0 64.0 5.0" + NL + "explosion at 0.0 64.0 20.0, power 2.0" + NL));
  }

  @Test
  public void aCraftedDiskIsNamedWithData3() throws Exception {
    start();
    // Iron (265) around obsidian (49) makes disk 2264.
    assertTrue(run("join Alex", "craft Alex 0 265 0 265 49 265 0 265 0").endsWith(
        "[Alex] You've crafted a lightning throwingdisk! Right click to throw it" + NL
            + "Alex crafts 2264 x1 data 3 'Lightning Throwingdisk'" + NL));
  }

  @Test
  public void holdingAPlainDiskNamesIt() throws Exception {
    start();
    // The held event comes before the slot change, so the disk in slot 0 is the one named.
    assertTrue(run("join Alex", "give Alex 2257", "hold Alex 1", "inv Alex").endsWith(
        "  0: 2257 x1 data 3 'Air Throwingdisk'" + NL));
  }

  @Test
  public void pickingUpDisksGivesThemNamed() throws Exception {
    start();
    // Both dropped disks come back as one stack.
    assertTrue(run("join Alex", "give Alex 2256 2", "drop Alex", "tp Alex 0 64 2", "tick", "inv Alex").endsWith(
        "Alex's inventory, held slot 0:" + NL + " *0: 2256 x2 data 3 'Explosive Throwingdisk'" + NL));
  }

  @Test
  public void aJoiningPlayerGetsTheMessage() throws Exception {
    start();
    assertEquals("Alex joins" + NL + "[Alex] Type: /TDhelp for more info about ThrowingDisks!" + NL, run("join Alex"));
  }

}
