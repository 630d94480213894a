/*
 * Handles the /pmenu command. A player who gives no arguments gets the plot menu from
 * menuClick.openGUI. A player who adds arguments gets a warning, and any sender that is not a
 * player is refused.
 */
package de.syviza.plotsgui.commands;

import de.syviza.plotsgui.listener.menuClick;
import de.syviza.plotsgui.util.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Plots implements CommandExecutor, Listener {

	/**
	 * Both strings are read from Data once, when the instance is built, so later reassignments of
	 * Data.prefix or Data.noPerms are not seen here.
	 */
	private String prefix = Data.prefix;
	private String noPerms = Data.noPerms;

	@EventHandler
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// For any other command name nothing is sent, and the method still returns true.
		if (cmd.getName().equalsIgnoreCase("pmenu")) {

			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (args.length == 0) {
					menuClick.openGUI(p);
				} else {
					p.sendMessage(prefix + "Bitte füg keine weiteren §bArgumente §7hinzu");
				}
			} else {
				sender.sendMessage(prefix + "§eKonsole§7, du kannst diesen Befehl nicht ausführen!");
			}
		}

		// Every case has answered above, so returning true keeps Bukkit from also printing the
		// command's usage text from plugin.yml.
		return true;
	}
}
