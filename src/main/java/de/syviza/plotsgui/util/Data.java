package de.syviza.plotsgui.util;

/**
 * Shared chat prefix and no-permission message built from it.
 */
public class Data {
	
	public static String prefix = "§8• §e§lPlotsGUI §8§l» §7";
	
	public static String noPerms = prefix + "Du hast §c§lkeine Rechte §7um diesen Befehl auszuführen.";
	
}
