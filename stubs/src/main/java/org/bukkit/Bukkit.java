/*
 * Stand-in for the Bukkit API (stubs/): the static facade over the one running stand-in server.
 */
package org.bukkit;

import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/** The owner is not used by the stand-in; the plugin passes null. */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * Runs the command registered under the line's first word with the sender, label and
	 * arguments; an executor that returns false gets the command's usage sent to the sender.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		server.print("cmd " + sender.getName() + ": " + line);
		String[] words = line.split(" ");
		PluginCommand command = server.commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		// No permission check, unlike Bukkit, which tests the command's permission before running
		// its executor.
		if (command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, words[0], args)) {
			sender.sendMessage(command.getUsage());
		}
		return true;
	}
}
