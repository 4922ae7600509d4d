/*
 * Stand-in for the Bukkit API: a chest-like inventory with the title it shows.
 */
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] contents;
	final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}
}
