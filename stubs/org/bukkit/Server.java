/*
 * Stand-in for a Minecraft server and the Bukkit Server interface: it loads the plug-in, then
 * carries out the README's console lines from standard input.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	// Each task's next tick and period
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<BukkitRunnable, long[]>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private Plugin plugin;
	private List<String> held;
	private long currentTick;

	// The plug-in keeps its files in plugins/<name> below folder.
	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine() && server.console(in.nextLine())) {
		}
		server.stop();
	}

	public void start() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (Plugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		pluginManager.addPlugin(plugin);
		description.getCommands().forEach((name, properties) -> commands.put(name.toLowerCase(), new PluginCommand(name, (String) properties.get("usage"), plugin)));
		plugin.onEnable();
	}

	/**
	 * Listeners and tasks stay registered after onDisable here; Bukkit removes them when it
	 * disables a plug-in.
	 */
	public void stop() {
		plugin.onDisable();
	}

	// Carries out one console line. Returns false on stop.
	public boolean console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch(words[0]) {
			case "join":
				boolean op = words.length > 2 && words[2].equals("op");
				players.put(words[1].toLowerCase(), new Player(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length)));
				break;
			case "run":
				dispatchCommand(sender(words[1]), line.trim().split("\\s+", 3)[2]);
				break;
			case "tab":
				print(getPluginCommand(words[2]).tabComplete(sender(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length)).toString());
				break;
			case "tick":
				tick(Long.parseLong(words[1]));
				break;
			case "move":
				PlayerMoveEvent move = new PlayerMoveEvent(getPlayer(words[1]));
				pluginManager.callEvent(move);
				print(words[1] + (move.isCancelled() ? " could not move" : " moved"));
				break;
			case "click":
				InventoryClickEvent click = new InventoryClickEvent(getPlayer(words[1]).getOpenInventory(), Integer.parseInt(words[2]));
				// What the handlers send is printed after the outcome.
				held = new ArrayList<String>();
				pluginManager.callEvent(click);
				List<String> sent = held;
				held = null;
				print(click.isCancelled() ? "click cancelled" : "click went through");
				sent.forEach(this::print);
				break;
			case "stop":
				return false;
			default:
				print("unknown line: " + line);
			}
		}catch(RuntimeException e) {
			held = null;
			print("error: " + e);
		}
		return true;
	}

	public void print(String line) {
		if(held != null) {
			held.add(line);
		}else {
			System.out.println(line);
		}
	}

	private CommandSender sender(String name) {
		return name.equalsIgnoreCase("console") ? console : getPlayer(name);
	}

	private void tick(long count) {
		for(long i = 0; i < count; i++) {
			currentTick++;
			new LinkedHashMap<BukkitRunnable, long[]>(tasks).forEach((task, timing) -> {
				if(tasks.containsKey(task) && timing[0] == currentTick) {
					timing[0] += timing[1];
					task.run();
				}
			});
		}
	}

	// A delay of 0 runs the task on the next tick.
	public void schedule(BukkitRunnable task, long delay, long period) {
		tasks.put(task, new long[] {currentTick + Math.max(1, delay), period});
	}

	public void cancel(BukkitRunnable task) {
		tasks.remove(task);
	}

	/**
	 * An unknown command fails here with a null command; Bukkit tells the sender the command is
	 * unknown and returns false.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		return getPluginCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public File getWorldContainer() {
		return folder;
	}

	/**
	 * Only a whole name matches here, in any case; Bukkit's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
}
