/* Stand-in for the Bukkit API (stubs/): only the sounds that the plugin names. */
package org.bukkit;

public enum Sound {
	NOTE_PLING, ANVIL_LAND, EXPLODE, ENDERMAN_TELEPORT, AMBIENCE_THUNDER, CHEST_OPEN
}
