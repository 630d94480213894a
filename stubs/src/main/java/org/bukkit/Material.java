/* Stand-in for the Bukkit API (stubs/): only the materials that the plugin names. */
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, STONE_SWORD, DIAMOND_SWORD, FIREWORK_CHARGE, FIREBALL, DARK_OAK_DOOR_ITEM, GRASS, CLAY_BALL,
	ARROW, MONSTER_EGG, BONE
}
