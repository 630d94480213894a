/*
 * Reads and writes one YAML file by path. Each getter reloads the file from disk, so outside edits
 * show up at once; only the File is kept between calls. set loads the file, changes one path and
 * saves the whole file. A save failure is sent to the plugin log, not thrown.
 */
package de.syviza.plotsgui.util;

import de.syviza.plotsgui.main.Main;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {

	File file;
	
	public ConfigHandler(File file) {
		this.file = file;
	}
	
	public String getString(String path) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing path makes getString return null, so replace throws a NullPointerException
		// here.
		return cfg.getString(path).replace("&", "§");
	}
	
	public Integer getInt(String path) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing path yields 0, boxed into an Integer.
		return cfg.getInt(path);
	}
	
	public Double getDouble(String path) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getDouble(path);
	}
	
	public Float getFloat(String path) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Converts through text, so 0.1 becomes "0.1" and then 0.1f.
		return Float.valueOf(String.valueOf(cfg.getDouble(path)));
	}
	
	public List<String> getStringList(String path){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getStringList(path);
	}
	
	public List<?> getList(String path){
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getList(path);
	}
	
	public void set(String path, Object o) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(path, o);
		try {
			cfg.save(file);
		}catch (Exception e) {
			Main.getInstance().log("Es ist ein Fehler unterlaufen: " + e.getMessage());
		}
	}
	
	public File getFile() {
		return file;
	}
	
}
