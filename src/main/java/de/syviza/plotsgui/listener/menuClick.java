/*
 * Builds and opens the 45-slot plot menu that clickListener reacts to. The item stacks, their
 * metas and the lore lists are all static, so every call and every player share them. Each openGUI
 * call sets names and lore on the metas again and writes them back onto the stacks. It then places
 * those same stack objects into a new inventory. Lore lists are filled only while empty, so they
 * keep one line each however often the menu is opened.
 */
package de.syviza.plotsgui.listener;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * There are no event-handler methods here. The class only holds the menu's shared items and
 * openGUI.
 */
public class menuClick implements Listener {

	/**
	 * This title is the only key clickListener uses to recognise the menu.
	 */
	public static String GUI_TITLE = "§8§l» §e§lPlotsGUI";

	// String
	// GLAS
	static String glasname = "§8 ";

	// ArrayList
	// PvP ARRAYLIST
	static ArrayList<String> PvPoffL = new ArrayList<String>();
	/**
	 * All lists are static and shared by every player. openGUI's isEmpty guards keep each list at
	 * a single line.
	 */
	static ArrayList<String> PvPonL = new ArrayList<String>();
	// Explosionen ARRAYLIST
	static ArrayList<String> ExplosionOffL = new ArrayList<String>();
	static ArrayList<String> ExplosionOnL = new ArrayList<String>();
	// Spieler vom Grundstück kicken ARRAYLIST
	static ArrayList<String> kickAllL = new ArrayList<String>();
	// Grundstücke ARRAYLIST
	static ArrayList<String> GS1L = new ArrayList<String>();
	static ArrayList<String> GS2L = new ArrayList<String>();
	static ArrayList<String> GS3L = new ArrayList<String>();
	// claim ARRAYLIST
	static ArrayList<String> claimL = new ArrayList<String>();
	static ArrayList<String> pautoL = new ArrayList<String>();
	// PvE ArrayLIST
	static ArrayList<String> PvEoffL = new ArrayList<String>();
	static ArrayList<String> PvEonL = new ArrayList<String>();

	// ItemStacks
	// GLAS
	static ItemStack GLAS = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
	// PvP ItemStack
	static ItemStack PvPoff = new ItemStack(Material.STONE_SWORD);
	/**
	 * Each stack is one object reused for every menu opened. openGUI sets its meta again on every
	 * call.
	 */
	static ItemStack PvPon = new ItemStack(Material.DIAMOND_SWORD);
	// Explosionen ItemStack
	static ItemStack ExplosionOff = new ItemStack(Material.FIREWORK_CHARGE);
	static ItemStack ExplosionOn = new ItemStack(Material.FIREBALL);
	// Spieler vom Grundstück kicken ItemStack
	static ItemStack kickAll = new ItemStack(Material.DARK_OAK_DOOR_ITEM);
	// Grundstücke ItemStacks
	static ItemStack p1 = new ItemStack(Material.GRASS);
	/**
	 * All three plot stacks use the same material, so clickListener can tell them apart only by
	 * display name.
	 */
	static ItemStack p2 = new ItemStack(Material.GRASS);
	static ItemStack p3 = new ItemStack(Material.GRASS);
	// claim ItemStack
	static ItemStack claim = new ItemStack(Material.CLAY_BALL);
	static ItemStack pauto = new ItemStack(Material.ARROW);
	// PvE ItemStack
	static ItemStack PvEoff = new ItemStack(Material.MONSTER_EGG);
	static ItemStack PvEon = new ItemStack(Material.BONE);

	// ItemMetas
	// Grundstücke ItemMetas
	static ItemMeta p1M = p1.getItemMeta();
	/**
	 * These metas are fetched once, when the class loads. The names and lore set in openGUI reach
	 * the stacks only through the later setItemMeta calls.
	 */
	static ItemMeta p2M = p2.getItemMeta();
	static ItemMeta p3M = p3.getItemMeta();
	// claim ItemMeta
	static ItemMeta claimm = claim.getItemMeta();
	static ItemMeta pautom = pauto.getItemMeta();
	// GLAS ItemMeta
	static ItemMeta GLASMeta = GLAS.getItemMeta();
	// PvP ItemMeta
	static ItemMeta PvPoffM = PvPoff.getItemMeta();
	static ItemMeta PvPonM = PvPon.getItemMeta();
	// Explosionen ItemMetas
	static ItemMeta ExplosionOffM = ExplosionOff.getItemMeta();
	static ItemMeta ExplosionOnM = ExplosionOn.getItemMeta();
	// Spieler vom Grundstück kicken ItemMeta
	static ItemMeta kickAllM = kickAll.getItemMeta();
	// PvE ItemMetas
	static ItemMeta PvEoffM = PvEoff.getItemMeta();
	static ItemMeta PvEonM = PvEon.getItemMeta();

	@SuppressWarnings("deprecation")
	public static void openGUI(Player p) {
		// A null owner with 45 slots gives five rows of nine. The title is the only thing
		// clickListener uses to recognise this menu.
		Inventory inventory = Bukkit.createInventory(null, 45, GUI_TITLE);

		// The sound plays before the inventory is filled and opened.
		p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1, 2);

		// Setzt den Namen der ItemsStacks (ItemMetas)
		GLASMeta.setDisplayName(glasname);
		// PvP
		PvPoffM.setDisplayName("§7PvP §causschalten");
		// Each display name must stay identical to the string compared in clickListener, or the
		// item does nothing when clicked.
		PvPonM.setDisplayName("§7PvP §aanschalten");
		// Explosion
		ExplosionOffM.setDisplayName("§7Explosionen §causschalten");
		ExplosionOnM.setDisplayName("§7Explosionen §aanschalten");
		// Spieler vom GS kicken
		kickAllM.setDisplayName("§eAlle §7Spieler vom GS §cRunterwerfen");
		// Teleportation
		p1M.setDisplayName("§7Zum §a§l1. §7Grundstück");
		p2M.setDisplayName("§7Zum §e§l2. §7Grundstück");
		p3M.setDisplayName("§7Zum §c§l3. §7Grundstück");
		// claim
		claimm.setDisplayName("§7Diesen Grundstück §e§lclaimen");
		pautom.setDisplayName("§7Zufälliges Grundstück §e§lclaimen");
		// PvE
		PvEoffM.setDisplayName("§7PvE §causschalten");
		PvEonM.setDisplayName("§7PvE §aanschalten");

		// Setzt den Beschreibung der ItemsStacks (ItemMetas)

		if (PvPoffL.isEmpty()) {
			// Without the isEmpty guard, each open would append another copy of this line, because
			// the list outlives the call.
			PvPoffL.add("§7Schaltet PVP auf deinem Grundstück §caus");
		}

		if (PvPonL.isEmpty()) {
			PvPonL.add("§7Schaltet PVP auf deinem Grundstück §aan");
		}

		if (ExplosionOffL.isEmpty()) {
			ExplosionOffL.add("§7Schaltet Explosionen auf deinem Grundstück §caus");
		}

		if (ExplosionOnL.isEmpty()) {
			ExplosionOnL.add("§7Schaltet Explosionen auf deinem Grundstück §aan");
		}

		if (kickAllL.isEmpty()) {
			kickAllL.add("§7Wirft §ealle Spieler vom Grundstück §crunter");
		}

		if (GS1L.isEmpty()) {
			GS1L.add("§eTeleportiert §7dich zu deinem §a§l1. §7Grundstück");
		}

		if (GS2L.isEmpty()) {
			GS2L.add("§eTeleportiert §7dich zu deinem §e§l2. §7Grundstück");
		}

		if (GS3L.isEmpty()) {
			GS3L.add("§eTeleportiert §7dich zu deinem §c§l3. §7Grundstück");
		}

		if (claimL.isEmpty()) {
			claimL.add("§e§lClaimt §7das Grundstück auf dem du §edrauf §7bist");
		}

		if (pautoL.isEmpty()) {
			pautoL.add("§7Findet ein §b§lZufälliges §7Grundstück");
		}

		if (PvEoffL.isEmpty()) {
			PvEoffL.add("§7Schaltet PvE auf diesem Grundstück §caus");
		}

		if (PvEonL.isEmpty()) {
			PvEonL.add("§7Schaltet PvE auf diesem Grundstück §aan");
		}

		// Each meta gets the shared list itself as its lore source.
		PvPoffM.setLore(PvPoffL);
		PvPonM.setLore(PvPonL);
		ExplosionOffM.setLore(ExplosionOffL);
		ExplosionOnM.setLore(ExplosionOnL);
		kickAllM.setLore(kickAllL);
		p1M.setLore(GS1L);
		p2M.setLore(GS2L);
		p3M.setLore(GS3L);
		claimm.setLore(claimL);
		pautom.setLore(pautoL);
		PvEoffM.setLore(PvEoffL);
		PvEonM.setLore(PvEonL);

		// Setzt die Item Metas auf die Items

		GLAS.setItemMeta(GLASMeta);
		// These writes must come after the names and lore are set above, or the stacks would show
		// what they held before.
		PvPoff.setItemMeta(PvPoffM);
		PvPon.setItemMeta(PvPonM);
		ExplosionOff.setItemMeta(ExplosionOffM);
		ExplosionOn.setItemMeta(ExplosionOnM);
		kickAll.setItemMeta(kickAllM);
		p1.setItemMeta(p1M);
		p2.setItemMeta(p2M);
		p3.setItemMeta(p3M);
		claim.setItemMeta(claimm);
		pauto.setItemMeta(pautom);
		PvEoff.setItemMeta(PvEoffM);
		PvEon.setItemMeta(PvEonM);

		// Glas
		inventory.setItem(0, GLAS);
		inventory.setItem(1, GLAS);
		inventory.setItem(2, GLAS);
		inventory.setItem(3, GLAS);
		inventory.setItem(4, GLAS);
		inventory.setItem(5, GLAS);
		inventory.setItem(6, GLAS);
		inventory.setItem(7, GLAS);
		inventory.setItem(8, GLAS);

		// Items

		inventory.setItem(10, PvPoff);
		// Slot is row × 9 + column. For example, 10 is row 1, column 1, and 13 is row 1, column 4,
		// the middle of the row. The plot teleports at 19 to 21 sit in row 2, claiming at 24 and
		// 25, and PvE at 28 and 29 in row 3.
		inventory.setItem(11, PvPon);
		inventory.setItem(13, kickAll);
		inventory.setItem(15, ExplosionOff);
		inventory.setItem(16, ExplosionOn);
		inventory.setItem(19, p1);
		inventory.setItem(20, p2);
		inventory.setItem(21, p3);
		inventory.setItem(24, claim);
		inventory.setItem(25, pauto);
		inventory.setItem(28, PvEoff);
		inventory.setItem(29, PvEon);

		// Glas
		inventory.setItem(36, GLAS);
		// Slots 36 to 44 are the whole bottom row, mirroring the glass in slots 0 to 8 at the top.
		inventory.setItem(37, GLAS);
		inventory.setItem(38, GLAS);
		inventory.setItem(39, GLAS);
		inventory.setItem(40, GLAS);
		inventory.setItem(41, GLAS);
		inventory.setItem(42, GLAS);
		inventory.setItem(43, GLAS);
		inventory.setItem(44, GLAS);

		// From here on, clicks in this inventory reach clickListener.onClick.
		p.openInventory(inventory);
	}
}
