/*
 * Builds the 54-slot FreezeGUI page with one player head per online player, filled from slot 0 in
 * the order the server lists players. InventoryListener later turns a head's display name back
 * into a player, and the lore shows whether that player is frozen right now.
 */
package me.pridatec.freezegui;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryCreateors {
	
	/**
	 * InventoryListener matches an open view's title against this exact string, colour codes
	 * included, to recognise the page.
	 */
	public static final String MAIN_PAGE_TITLE = ChatColor.AQUA + "" + ChatColor.BOLD + "FreezeGUI";
	
	/**
	 * A head per online player, named after them, with a lore line that tells whether they are
	 * frozen.
	 */
	public static Inventory getMainPage(Player p) {
		Inventory page = Bukkit.createInventory(null, 54, MAIN_PAGE_TITLE);
		int slot = 0;
		
		for(Player all : Bukkit.getOnlinePlayers()) {
			ItemStack head = new ItemStack(Material.PLAYER_HEAD);
			ItemMeta meta = head.getItemMeta();
			meta.setDisplayName(all.getName());
			meta.setLore(Arrays.asList(FreezeManager.isFrozen(all) ? ChatColor.RED + "Frozen" : ChatColor.GREEN + "Not frozen"));
			head.setItemMeta(meta);
			page.setItem(slot++, head);
		}
		
		return page;
	}
}
