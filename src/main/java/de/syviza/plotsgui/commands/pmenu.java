/*
 * Handles /pgui for senders holding pgui.admin. With no arguments it prints a version line and the
 * command list, and with the single argument reload it disables and then re-enables the Main
 * plugin. Any other single argument gets a usage hint. Senders without the permission, and calls
 * with two or more arguments, get no reply at all.
 */
package de.syviza.plotsgui.commands;

import de.syviza.plotsgui.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class pmenu implements CommandExecutor {

	@SuppressWarnings({ "deprecation" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("pgui")) {
			if (sender.hasPermission("pgui.admin")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						PluginManager pm = Bukkit.getPluginManager();
						// Disabling before enabling runs the plugin through a full shutdown and
						// startup cycle. The progress message is sent between the two calls.
						pm.disablePlugin(JavaPlugin.getPlugin(Main.class));
						sender.sendMessage("§7Plugin wird geladen §8[§e§l100%§8]");
						pm.enablePlugin(JavaPlugin.getPlugin(Main.class));
					} else {
						sender.sendMessage("§7Use §e/pgui reload");
					}
				} else if (args.length == 0) {
					sender.sendMessage(Main.prefix + " 0.1 §8| §7by §e§lPlotDev ");
					sender.sendMessage("§eCommands:");
					sender.sendMessage("§7- §e/pmenu §8» §7Opens the GUI §8| §eOnly for players");
					sender.sendMessage("§7- §e/pgui §8» §7Calls this message ");
					sender.sendMessage("§7- §e/pgui reload §8» §7Reloads the plugin ");
				}
			}
		}

		// Always true, so Bukkit never adds the plugin.yml usage text, even for the silent cases
		// above.
		return true;
	}

}
