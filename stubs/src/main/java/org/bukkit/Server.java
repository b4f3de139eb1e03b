// Part of the stand-in for the game server: the console server that loads plugin jars and lets a person act as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plugin jars, then reads one action a line from standard input and prints what happens. Its
 * plugins live in plugins/<name>/ under the working folder.
 */
public class Server {
	static final String USAGE = "usage: join NAME | op NAME | tp NAME X Y Z [YAW PITCH] | spawn TYPE X Y Z | give NAME ID [AMOUNT] | drop NAME"
			+ " | hold NAME SLOT | click NAME air|block|left | craft NAME ID*9 | hopper X Y Z | tick [N] | inv NAME | [NAME] /COMMAND ARGS | stop";

	/** A queued task, run once or every period ticks until cancelled. */
	public static class Task {
		final Runnable run;
		long next;
		final long period;
		public boolean cancelled;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	private final PrintStream out;
	private final File folder;
	private final World world = new World(this);
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();
	private final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<Inventory, Location> hoppers = new LinkedHashMap<Inventory, Location>();
	private final List<Task> tasks = new ArrayList<Task>();
	private final CommandSender console = message -> print("[console] " + message);
	private long now;

	public Server(PrintStream out, File folder) {
		this.out = out;
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		Server server = new Server(System.out, new File("."));
		for (String jar : args) server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && server.exec(line); line = in.readLine());
		server.stop();
	}

	/**
	 * Loads a plugin jar, or a folder of classes, in a class loader of its own that looks in the
	 * plugin before its parent for all but the server's classes, then enables it.
	 */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> found = findLoadedClass(name);
					if (found == null && !name.startsWith("org.bukkit.")) {
						try {
							found = findClass(name);
						} catch (ClassNotFoundException e) {
							// not the plugin's own: the parent has it
						}
					}
					return found != null ? found : super.loadClass(name, resolve);
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		if (description.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(command.toString().toLowerCase(), plugin);
		}
		if (description.get("permissions") instanceof Map) {
			for (Map.Entry<?, ?> permission : ((Map<?, ?>) description.get("permissions")).entrySet()) {
				Object given = permission.getValue() instanceof Map ? ((Map<?, ?>) permission.getValue()).get("default") : null;
				permissionDefaults.put(permission.getKey().toString(), String.valueOf(given));
			}
		}
		plugins.add(plugin);
		print("Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		plugins.clear();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Keeps the recipe in a list and returns nothing, whereas Bukkit's addRecipe returns whether
	 * the recipe was added.
	 */
	public void addRecipe(ShapedRecipe recipe) {
		recipes.add(recipe);
	}

	/** For a player that is not an op: what plugin.yml's default gives, and false for an undeclared permission. */
	public boolean permissionDefault(String permission) {
		String given = permissionDefaults.get(permission);
		return "true".equals(given) || "not op".equals(given);
	}

	public Task schedule(Runnable run, long delay, long period) {
		Task task = new Task(run, now + Math.max(1, delay), period);
		tasks.add(task);
		return task;
	}

	public void print(String line) {
		out.println(line.replaceAll("\u00a7.", ""));
	}

	/** Runs one console line; false once it says stop. */
	public boolean exec(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			if (a[0].startsWith("/")) {
				command(console, line.trim().substring(1));
				return true;
			}
			if (a.length > 1 && a[1].startsWith("/")) {
				command(player(a[0]), line.trim().substring(a[0].length()).trim().substring(1));
				return true;
			}
			switch (a[0]) {
			case "":
				break;
			case "join":
				Player joined = players.get(a[1]);
				if (joined == null) players.put(a[1], joined = world.addEntity(new Player(a[1], new Location(world, 0, 64, 0, 0, 0))));
				print(a[1] + " joins");
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "op":
				player(a[1]).setOp(true);
				print(a[1] + " is an op");
				break;
			case "tp":
				player(a[1]).teleport(new Location(world, num(a[2]), num(a[3]), num(a[4]), a.length > 5 ? (float) num(a[5]) : 0, a.length > 6 ? (float) num(a[6]) : 0));
				break;
			case "spawn":
				// Any type name gives a plain creature reported at 20 health, whereas in the game
				// health depends on the type; a cow, for one, has 10.
				world.addEntity(new LivingEntity(a[1], new Location(world, num(a[2]), num(a[3]), num(a[4]), 0, 0)));
				print(a[1] + " spawns with 20 health");
				break;
			case "give":
				Material material = Material.getMaterial(Integer.parseInt(a[2]));
				if (material == null) throw new IllegalArgumentException("no item " + a[2]);
				player(a[1]).getInventory().addItem(new ItemStack(material, a.length > 3 ? Integer.parseInt(a[3]) : 1));
				break;
			case "drop":
				Player dropper = player(a[1]);
				if (dropper.getItemInHand().getType() == Material.AIR) throw new IllegalArgumentException(a[1] + " holds nothing");
				world.dropItem(dropper.getTargetBlock(null, 2).getLocation(), dropper.getItemInHand());
				dropper.setItemInHand(null);
				break;
			case "hold":
				int slot = Integer.parseInt(a[2]);
				if (slot < 0 || slot > 8) throw new IllegalArgumentException("slot " + slot);
				pluginManager.callEvent(new PlayerItemHeldEvent(player(a[1])));
				player(a[1]).getInventory().setHeldItemSlot(slot);
				break;
			case "click":
				Action action = a[2].equals("air") ? Action.RIGHT_CLICK_AIR : a[2].equals("block") ? Action.RIGHT_CLICK_BLOCK : a[2].equals("left") ? Action.LEFT_CLICK_AIR : null;
				if (action == null) throw new IllegalArgumentException(a[2]);
				pluginManager.callEvent(new PlayerInteractEvent(player(a[1]), action));
				break;
			case "craft":
				craft(player(a[1]), Arrays.copyOfRange(a, 2, 11));
				break;
			case "hopper":
				Location at = new Location(world, num(a[1]), num(a[2]), num(a[3]), 0, 0);
				hoppers.put(new Inventory(InventoryType.HOPPER, 5), at);
				print("a hopper at " + at);
				break;
			case "tick":
				for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
				break;
			case "inv":
				PlayerInventory inventory = player(a[1]).getInventory();
				print(a[1] + "'s inventory, held slot " + inventory.getHeldItemSlot() + ":");
				for (int i = 0; i < 36; i++) {
					if (inventory.getItem(i) != null) print((i == inventory.getHeldItemSlot() ? " *" : "  ") + i + ": " + inventory.getItem(i));
				}
				break;
			case "stop":
				return false;
			default:
				throw new IllegalArgumentException(a[0]);
			}
		} catch (RuntimeException e) {
			print(USAGE);
		}
		return true;
	}

	private static double num(String text) {
		return Double.parseDouble(text);
	}

	private Player player(String name) {
		Player player = players.get(name);
		if (player == null) throw new IllegalArgumentException("no player " + name);
		return player;
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.trim().split("\\s+");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// Whatever onCommand returns is ignored, whereas Bukkit sends the usage from
			// plugin.yml when it returns false.
			plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while running that command");
		}
	}

	private void craft(Player player, String[] cells) {
		int[] grid = new int[9];
		for (int i = 0; i < 9; i++) grid[i] = Integer.parseInt(cells[i]);
		for (ShapedRecipe recipe : recipes) {
			if (!recipe.matches(grid)) continue;
			CraftingInventory inventory = new CraftingInventory();
			inventory.setResult(recipe.getResult());
			InventoryView view = new InventoryView(player);
			pluginManager.callEvent(new PrepareItemCraftEvent(recipe, inventory, view));
			if (inventory.getResult() == null || inventory.getResult().getType() == Material.AIR) return;
			if (pluginManager.callEvent(new CraftItemEvent(recipe, inventory, view)).isCancelled()) return;
			player.getInventory().addItem(inventory.getResult());
			print(player.getName() + " crafts " + inventory.getResult());
			return;
		}
		print("Nothing can be crafted from that");
	}

	/** Runs the tasks that are due, moves the items by their velocity, then lets players and hoppers pick up. */
	private void tick() {
		now++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.cancelled || task.next > now) continue;
			try {
				task.run.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			if (task.period > 0) task.next += task.period;
			else task.cancelled = true;
		}
		tasks.removeIf(task -> task.cancelled);
		for (Entity entity : world.getEntities()) {
			if (!(entity instanceof Item) || entity.isDead()) continue;
			Item item = (Item) entity;
			// Items move by their velocity alone, with none of the gravity or drag that the game
			// applies.
			item.teleport(item.getLocation().add(item.getVelocity().getX(), item.getVelocity().getY(), item.getVelocity().getZ()));
			for (Player player : players.values()) {
				// Pickup happens on the first tick an item is within one block, with none of the
				// pickup delay the game gives dropped items.
				if (item.isDead() || player.getLocation().distance(item.getLocation()) > 1 || !player.getInventory().hasRoom(item.getItemStack())) continue;
				if (!pluginManager.callEvent(new PlayerPickupItemEvent(player, item)).isCancelled() && !item.isDead()) {
					print(player.getName() + " picks up " + item.getItemStack());
					keepLeft(item, player.getInventory().addItem(item.getItemStack()));
				}
			}
			for (Map.Entry<Inventory, Location> hopper : hoppers.entrySet()) {
				// A hopper here takes items within one block of its spot, while a game hopper
				// collects from the space above it.
				if (item.isDead() || hopper.getValue().distance(item.getLocation()) > 1 || !hopper.getKey().hasRoom(item.getItemStack())) continue;
				if (!pluginManager.callEvent(new InventoryPickupItemEvent(hopper.getKey(), item)).isCancelled() && !item.isDead()) {
					print("the hopper at " + hopper.getValue() + " takes " + item.getItemStack());
					keepLeft(item, hopper.getKey().addItem(item.getItemStack()));
				}
			}
		}
	}

	/** Removes a picked-up item, or leaves on the ground what found no room. */
	private static void keepLeft(Item item, Map<Integer, ItemStack> left) {
		if (left.isEmpty()) item.remove();
		else item.getItemStack().setAmount(left.get(0).getAmount());
	}
}
