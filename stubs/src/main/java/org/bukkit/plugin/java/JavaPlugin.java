/*
 * Stand-in for the Bukkit API (stubs/): a plugin built by the stand-in server from its jar's
 * plugin.yml, with its commands, data folder and config.yml.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {

	private String name;
	private File dataFolder;
	private URLClassLoader loader;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private YamlConfiguration config;
	private boolean enabled;

	/** Reads plugin.yml from the jar (or classes folder), builds its main class and registers its commands. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		YamlConfiguration description;
		try (InputStreamReader reader = resource(loader, "plugin.yml")) {
			description = YamlConfiguration.loadConfiguration(reader);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.name = description.getString("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.loader = loader;
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String command : declared == null ? Collections.<String> emptySet() : declared.keySet()) {
			String usage = description.getString("commands." + command + ".usage");
			PluginCommand pluginCommand = new PluginCommand(command, usage == null ? "/" + command : usage);
			plugin.commands.put(command, pluginCommand);
			Bukkit.getServer().commands.put(command.toLowerCase(), pluginCommand);
		}
		return plugin;
	}

	private static InputStreamReader resource(URLClassLoader loader, String name) throws IOException {
		URL url = loader.findResource(name);
		return url == null ? null : new InputStreamReader(url.openStream(), StandardCharsets.UTF_8);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " is not loaded");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Copies a resource of the jar into the data folder. */
	public void saveResource(String name, boolean replace) {
		File target = new File(dataFolder, name);
		if (target.exists() && !replace) {
			return;
		}
		// A resource the jar lacks makes findResource return null, so this line throws
		// NullPointerException, where Bukkit throws IllegalArgumentException.
		try (InputStream in = loader.findResource(name).openStream()) {
			target.getParentFile().mkdirs();
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalStateException("Could not save " + name, e);
		}
	}

	/** Reads the data folder's config.yml, with the jar's config.yml as its defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		try (InputStreamReader defaults = resource(loader, "config.yml")) {
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Could not read the jar's config.yml", e);
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			Bukkit.getServer().print("Could not save config.yml: " + e);
		}
	}
}
