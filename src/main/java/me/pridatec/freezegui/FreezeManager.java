/*
 * Tracks frozen players by UUID in one static list that every method here reads and writes. freeze
 * and forceFreeze add a player and start a repeating task that sends the frozen message until
 * isFrozen turns false. unfreeze and forceUnfreeze remove the player and send the unfrozen message
 * once. The plain pair refuses ops and holders of FreezeGUI.bypass, and the force pair skips that
 * check; each returns true only when the list changed.
 */
package me.pridatec.freezegui;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FreezeManager {

	/**
	 * Keyed by UUID, so a player who reconnects still matches; lookups scan the list, and the add
	 * paths keep each UUID in it at most once.
	 */
	private static List<UUID> frozen = new ArrayList<UUID>();
	
	
	
	public static boolean freeze(Player player) {
		if(!frozen.isEmpty() && frozen.contains(player.getUniqueId())) {
			return false;
		}
		if(player.isOp() || player.hasPermission("FreezeGUI.bypass")) {
			return false;
		}

		frozen.add(player.getUniqueId());
		
		// Keep showing the frozen message until the player is unfrozen
		new BukkitRunnable() {
			@Override
			public void run() {
				if(!isFrozen(player)) {
					cancel();
					return;
				} else {
					theAction.sendAction(player, Strings.YOU_ARE_FROZEN.getColorValue(), false);
				}
			}
			
		}.runTaskTimer(Plugin.gi(), 0, 5);
		
		
		return true;
	}
	
	public static boolean forceFreeze(Player player) {
		if(!frozen.isEmpty() && frozen.contains(player.getUniqueId())) {
			return false;
		}		
		frozen.add(player.getUniqueId());
		new BukkitRunnable() {
			@Override
			public void run() {
				if(!isFrozen(player)) {
					cancel();
					return;
				} else {
					theAction.sendAction(player, Strings.YOU_ARE_FROZEN.getColorValue(), false);
				}
			}
			
		}.runTaskTimer(Plugin.gi(), 0, 5);
		
		
		return true;
	}
	
	public static boolean unfreeze(Player player) {
		if(frozen.isEmpty()) {
			return false;
		} else if(!frozen.contains(player.getUniqueId())) {
			return false;
		}
		// This is the same op and bypass refusal as in freeze, so a force-frozen op leaves the
		// list only through forceUnfreeze.
		if(player.isOp() || player.hasPermission("FreezeGUI.bypass")) {
			return false;
		}
		frozen.remove(player.getUniqueId());
		theAction.sendAction(player, Strings.YOU_ARE_NOW_UNFROZEN.getColorValue(), false);
		return true;
	}
	
	public static boolean forceUnfreeze(Player player) {
		if(frozen.isEmpty()) {
			return false;
		} else if(!frozen.contains(player.getUniqueId())) {
			return false;
		}	
		frozen.remove(player.getUniqueId());
		theAction.sendAction(player, Strings.YOU_ARE_NOW_UNFROZEN.getColorValue(), false);
		return true;
	}
	
	public static boolean isFrozen(Player player) {
		return frozen.contains(player.getUniqueId());
	}
}
