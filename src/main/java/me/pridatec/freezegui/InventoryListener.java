package me.pridatec.freezegui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryListener implements Listener {
	
	/**
	 * No item leaves the main page. A head runs the clicker's own /freeze or /unfreeze on its
	 * player, with the commands' rules and messages, and the page opens again.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(!e.getView().getTitle().equals(InventoryCreateors.MAIN_PAGE_TITLE)) {
			return;
		}
		e.setCancelled(true);
		
		ItemStack item = e.getCurrentItem();
		if(item == null || item.getType() != Material.PLAYER_HEAD) {
			return;
		}
		
		Player p = (Player) e.getWhoClicked();
		String name = item.getItemMeta().getDisplayName();
		Player target = Bukkit.getPlayer(name);
		
		p.performCommand((target != null && FreezeManager.isFrozen(target) ? "unfreeze " : "freeze ") + name);
		p.openInventory(InventoryCreateors.getMainPage(p));
	}
}
