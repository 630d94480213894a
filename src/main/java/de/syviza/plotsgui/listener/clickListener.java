/*
 * Reacts to clicks in the plot menu that menuClick.openGUI builds. Once the inventory title
 * matches menuClick.GUI_TITLE, the click is cancelled so nothing can be moved. The clicked item's
 * display name then picks one action. Each action runs a "p …" command as the player through
 * Bukkit.dispatchCommand, sends a chat line and plays a sound. Every compared name has to match,
 * character for character, the one openGUI sets on the item.
 */
package de.syviza.plotsgui.listener;

import de.syviza.plotsgui.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class clickListener implements Listener {

	@SuppressWarnings({ "deprecation", "unused" })
	@EventHandler
	public void onClick(InventoryClickEvent e) {

		// The cast assumes whoever clicked is a Player, and it runs before any check.
		Player p = (Player) e.getWhoClicked();

		// Clicks on empty slots have no current item, so the method returns before any meta or
		// name lookup.
		if (e.getCurrentItem() == null) {
			return;
		}

		// Without meta there is no display name to compare, so such items are ignored, even inside
		// the menu.
		if (e.getCurrentItem().getItemMeta() == null) {
			return;
		}

		// The menu is recognised only by its title, menuClick.GUI_TITLE, colour codes included. Any
		// other inventory with the same title is locked and handled as this menu too.
		if (e.getInventory().getName().equals(menuClick.GUI_TITLE)) {

			// Cancelling comes before any name matching, so clicks on glass panes and on unmatched
			// items are blocked as well.
			e.setCancelled(true);

			// Grundstück Command
			if ("§7PvP §causschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7PvP wurde auf deinem Grundstück §cdeaktiviert");
				// The command runs with the player as sender, so it succeeds or fails just as if
				// the player had typed it. This listener never learns the result, and the chat
				// line above is sent either way.
				Bukkit.dispatchCommand(p, "p flag set pvp false");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
			} else if ("§7PvP §aanschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7PvP wurde auf deinem Grundstück §aaktiviert");
				Bukkit.dispatchCommand(p, "p flag set pvp true");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
			} else if ("§eAlle §7Spieler vom GS §cRunterwerfen".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§eAlle Spieler §7wurden von deinem Grundstück §cruntergeworfen");
				Bukkit.dispatchCommand(p, "p kick *");
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1, 1);
			} else if ("§7Explosionen §causschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7Explosionen wurden auf deinem Grundstück §cdeaktiviert");
				Bukkit.dispatchCommand(p, "p flag set explosion false");
				// The pitch 1.5f makes this sound play higher than the others, which all use 1.
				p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1.5f);
			} else if ("§7Explosionen §aanschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7Explosionen wurden auf deinem Grundstück §aaktiviert");
				Bukkit.dispatchCommand(p, "p flag set explosion true");
				p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1.5f);
			}

			// Teleportation
			else if ("§7Zum §a§l1. §7Grundstück".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				// For teleports the command runs before the message and sound. p.getLocation() is
				// therefore read after the command has run.
				Bukkit.dispatchCommand(p, "p h:1");
				p.sendMessage(Main.prefix + "§7Du wurdest zu deinem Grundstück §eteleportiert§7.");
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			} else if ("§7Zum §e§l2. §7Grundstück".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Bukkit.dispatchCommand(p, "p h:2");
				p.sendMessage(Main.prefix + "§7Du wurdest zu deinem §e§l2. §7Grundstück §eteleportiert§7.");
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			} else if ("§7Zum §c§l3. §7Grundstück".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Bukkit.dispatchCommand(p, "p h:3");
				p.sendMessage(Main.prefix + "§7Du wurdest zu deinem §c§l3. §7Grundstück §eteleportiert§7.");
				p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}

			// Claimen / auto Claimen
			else if ("§7Diesen Grundstück §e§lclaimen".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				// The message only says the claim is being tried, because the outcome of "p claim"
				// is not checked here.
				Bukkit.dispatchCommand(p, "p claim");
				p.sendMessage(Main.prefix + "§7Versuche diesen Grundstück zu claimen");
				p.sendMessage("§7§oFalls du das Limit erreicht hast wird das nicht gehen...");
				p.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
			} else if ("§7Zufälliges Grundstück §e§lclaimen".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				Bukkit.dispatchCommand(p, "p auto");
				p.sendMessage(Main.prefix + "§7Suche ein §e§lneues §7Grundstück");
				p.sendMessage("§7§oFalls du das Limit erreicht hast wird das nicht gehen...");
				p.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1, 1);
			}
			// PvE command
			else if ("§7PvE §causschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7PvE wurde auf deinem Grundstück §cdeaktiviert");
				Bukkit.dispatchCommand(p, "p flag set pve false");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
			} else if ("§7PvE §aanschalten".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
				p.sendMessage(Main.prefix + "§7PvE wurde auf deinem Grundstück §aaktiviert");
				Bukkit.dispatchCommand(p, "p flag set pve true");
				p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
			} else {
				// Unmatched names, such as the glass panes' blank name, land here and only stay
				// cancelled.
				e.setCancelled(true);
			}
		}
	}
}
