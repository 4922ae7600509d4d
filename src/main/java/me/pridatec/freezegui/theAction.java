package me.pridatec.freezegui;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class theAction {
	
	/**
	 * Shows the text in the player's action bar, or as a chat line when inChat is true.
	 */
	public static void sendAction(Player player, String text, boolean inChat) {
		player.spigot().sendMessage(inChat ? ChatMessageType.CHAT : ChatMessageType.ACTION_BAR, TextComponent.fromLegacy(text));
	}
}
