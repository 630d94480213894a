/*
 * Bukkit plugin entry point: on enable it records itself as the static instance, prints startup
 * lines to the console, binds two commands, registers two listeners and loads the config. It
 * writes the bundled config.yml when none exists. The static fields let other classes reach the
 * plugin. log builds a ConfigHandler over config.yml and sends console messages behind the
 * configured prefix, turning & into §.
 */
package de.syviza.plotsgui.main;

import de.syviza.plotsgui.commands.Plots;
import de.syviza.plotsgui.commands.pmenu;
import de.syviza.plotsgui.listener.clickListener;
import de.syviza.plotsgui.listener.menuClick;
import de.syviza.plotsgui.util.ConfigHandler;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private ConfigHandler configHandler;
	private static Main instance;
	PluginManager pm = Bukkit.getPluginManager();
	public static Main plugin;
	public static String prefix = "§8• §e§lPlotsGUI §8» §7";
	
	ConsoleCommandSender c = Bukkit.getConsoleSender();

	
	public void onEnable(){
		// Set first so that Main.getInstance(), used by ConfigHandler.set and Countdown.start,
		// works during the later steps.
		instance = this;
		c.sendMessage("§ePlotsGUI §7wurde gestartet §8§o[de-DE]");
		c.sendMessage("§e§oBei diesem Plugin werden alle Spieler nach dem Start gekickt!");
		
		loadCommands();
		registerEvents();
		loadConfig();
		
		File config = new File(this.getDataFolder(), "config.yml");
		if (!config.exists()) {
			saveResource("config.yml", true); 
		}
	}
	
	public void loadCommands() {
		// getCommand returns null for a command not declared in plugin.yml, so both names must be
		// listed there.
		getCommand("pmenu").setExecutor(new Plots());
		getCommand("pgui").setExecutor(new pmenu());
	}
	
	public void registerEvents() {
		// The static plugin field is only filled once registerEvents has run.
		plugin = this;
		pm.registerEvents(new clickListener(), this);
		pm.registerEvents(new menuClick(), this);
	}
	
	public void loadConfig() {
		// Reads config.yml from disk, merges in the jar's defaults and saves the merged result
		// back.
		reloadConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void log(String msg) {
		// Builds a fresh handler on each call. getPrefix relies on it, so log must run before
		// getPrefix is used.
		configHandler = new ConfigHandler(new File(this.getDataFolder(), "config.yml"));
		Bukkit.getConsoleSender().sendMessage(getPrefix() + msg.replace("&", "§"));
	}
	
	public String getPrefix() {
		return configHandler.getString("PlotsGUI.Prefix");
	}
	
	/**
	 * Disabling and then enabling runs onEnable again, which re-binds the commands and
	 * re-registers the listeners.
	 */
	public void reloadPlugin() {
	     Bukkit.getServer().getPluginManager().disablePlugin(getPlugin(Main.class));
	     Bukkit.getConsoleSender().sendMessage("§7Plugin wird geladen §8[§e§l100%§8]");
	     Bukkit.getServer().getPluginManager().enablePlugin(getPlugin(Main.class));
	}
    
    public static Main getInstance() {
        return instance;
    }
}
