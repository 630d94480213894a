/* Stand-in for the Bukkit API (stubs/): runs a command; false asks for its usage to be sent. */
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
