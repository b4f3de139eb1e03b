// Part of the stand-in for the game server.
package org.bukkit.command;

/** The command that was typed; its label comes beside it. */
public class Command {
}
