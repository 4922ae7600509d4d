/*
 * Stand-in for the Bukkit API: an online player. An op has every permission.
 */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	/**
	 * A new random id for each Player made here; in Bukkit a player's id stays the same across
	 * joins.
	 */
	private final UUID uniqueId = UUID.randomUUID();
	private final boolean op;
	private final List<String> permissions;
	private InventoryView openInventory;

	public Player(String name, boolean op, List<String> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String name) {
		return op || permissions.stream().anyMatch(name::equalsIgnoreCase);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	/**
	 * Prints the page instead of showing it to a client.
	 */
	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(inventory, this);
		Bukkit.getServer().print("[" + name + " opens] " + openInventory.getTitle());
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if(item != null) {
				Bukkit.getServer().print("  slot " + slot + ": " + item.getItemMeta().getDisplayName() + " (" + String.join(", ", item.getItemMeta().getLore()) + ")");
			}
		}
		return openInventory;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void sendMessage(ChatMessageType position, BaseComponent... components) {
			Bukkit.getServer().print("[" + name + (position == ChatMessageType.ACTION_BAR ? " action bar] " : "] ") + BaseComponent.toPlainText(components));
		}
	}
}
