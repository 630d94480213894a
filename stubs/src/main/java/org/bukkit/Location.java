/* Stand-in for the Bukkit API (stubs/): a player's place; the stand-in's players do not move. */
package org.bukkit;

/**
 * Empty, unlike Bukkit's Location with world and coordinates.
 */
public class Location {
}
