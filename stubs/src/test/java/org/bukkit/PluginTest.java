// Part of the stand-in for the game server: what the plugins' tests share to play a plugin on it.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Plays the plugin of the module's build on the stand-in server, as its console would. */
public abstract class PluginTest {
	protected static final String NL = System.lineSeparator();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/** Starts the server, or restarts it, in the test's working folder. */
	protected void start() throws Exception {
		if (server != null) server.stop();
		server = new Server(new PrintStream(out, true), folder.getRoot());
		server.load(new File("target/classes"));
	}

	/** Runs console lines and gives what they printed. */
	protected String run(String... lines) {
		out.reset();
		for (String line : lines) server.exec(line);
		return out.toString();
	}

	/** A file in the plugin's data folder. */
	protected File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/ThrowDisks/" + name);
	}
}
