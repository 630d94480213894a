/*
 * Stand-in for the Minecraft server (stubs/): loads one plugin jar through its plugin.yml and lets
 * a person act as the console or as players from standard input. Everything that happens is
 * printed as UTF-8 and kept in lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class here; in Bukkit, Server is an interface that the server software implements.
 */
public class Server {

	private static final PrintStream OUT = utf8Out();
	private static final String USAGE = "Use: console /CMD | NAME /CMD | NAME click SLOT | op NAME | stop";

	public final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
	private final File pluginsFolder;
	final ConsoleCommandSender console = new ConsoleCommandSender();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<String, Player>();
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Becomes the server behind the Bukkit facade. */
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	private static PrintStream utf8Out() {
		try {
			return new PrintStream(System.out, true, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void print(String line) {
		lines.add(line);
		OUT.println(line);
	}

	/** The named player, who joins the first time he is named. */
	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			player = new Player(name);
			players.put(name, player);
			print(name + " joined");
		}
		return player;
	}

	/** Loads the plugin jar (or classes folder) and enables it. */
	public JavaPlugin start(File plugin) throws Exception {
		JavaPlugin loaded = JavaPlugin.load(plugin, pluginsFolder);
		pluginManager.getPlugins().add(loaded);
		pluginManager.enablePlugin(loaded);
		return loaded;
	}

	/** Runs one console line: "console /cmd", "NAME /cmd", "NAME click SLOT" or "op NAME". */
	public void handle(String line) {
		String[] words = line.trim().split(" ", 2);
		if (words.length < 2) {
			print(USAGE);
		} else if (words[0].equals("op")) {
			player(words[1]).op = true;
			print(words[1] + " is op");
		} else {
			CommandSender sender = words[0].equals("console") ? console : player(words[0]);
			if (words[1].startsWith("/")) {
				Bukkit.dispatchCommand(sender, words[1].substring(1));
			} else if (words[1].startsWith("click ") && sender instanceof Player) {
				((Player) sender).click(Integer.parseInt(words[1].substring(6).trim()));
			} else {
				print(USAGE);
			}
		}
	}

	/** Starts the plugin jar given as the argument and reads console lines until "stop". */
	public static void main(String[] args) throws Exception {
		final Server server = new Server(new File("plugins"));
		JavaPlugin plugin = server.start(new File(args[0]));
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				synchronized (server) {
					server.scheduler.tick();
				}
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			synchronized (server) {
				try {
					server.handle(line);
				} catch (RuntimeException e) {
					server.print("error: " + e);
				}
			}
		}
		synchronized (server) {
			server.getPluginManager().disablePlugin(plugin);
		}
	}
}
