/*
 * Holds the message keys. loadConfig copies each key's text from the plug-in config by the
 * constant's exact name, and getColorValue turns '&' codes into colour codes.
 */
package me.pridatec.freezegui;

import net.md_5.bungee.api.ChatColor;

/**
 * The messages, each read from config.yml under its own name.
 */
public enum Strings {
	YOU_ARE_FROZEN,
	YOU_ARE_NOW_UNFROZEN,
	ALL_PLAYERS_FROZEN,
	ALL_PLAYERS_UNFROZEN,
	PLAYER_FROZEN,
	PLAYER_UNFROZEN,
	PLAYER_ALREADY_FROZEN,
	PLAYER_ALREADY_UNFROZEN,
	CANT_FREEZE_THAT_PLAYER;
	
	private String value;
	
	/**
	 * Until this runs, every value is null.
	 */
	public static void loadConfig() {
		for(Strings s : values()) {
			s.value = Plugin.gi().getConfig().getString(s.name());
		}
	}
	
	public String getColorValue() {
		return ChatColor.translateAlternateColorCodes('&', value);
	}
}
