/* Stand-in for the Bukkit API (stubs/): the server console, which has every permission. */
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("msg CONSOLE: " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
