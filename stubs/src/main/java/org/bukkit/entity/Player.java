/* Stand-in for the Bukkit API (stubs/): a player on the stand-in server; an op has every permission. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Player implements CommandSender {

	private final String name;
	private final Location location = new Location();
	private Inventory open;
	public boolean op;

	public Player(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("msg " + name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Location, volume and pitch are ignored; only the sound's name is printed, instead of a sound
	 * being played.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("sound " + name + ": " + sound);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Bukkit.getServer().print("open " + name + ": " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				Bukkit.getServer().print("  slot " + slot + ": " + item + " " + meta.getDisplayName()
						+ (meta.getLore() == null ? "" : " " + meta.getLore()));
			}
		}
	}

	/** Clicks a slot of the open inventory; a click that no listener cancels takes the item out. */
	public void click(int slot) {
		if (open == null) {
			Bukkit.getServer().print(name + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			open.setItem(slot, null);
		}
		Bukkit.getServer().print("click " + name + " " + slot + ": " + (event.isCancelled() ? "cancelled" : "not cancelled"));
	}
}
