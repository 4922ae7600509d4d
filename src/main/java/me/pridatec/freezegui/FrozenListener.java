package me.pridatec.freezegui;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class FrozenListener implements Listener {
	
	// A frozen player cannot move. Everyone else moves freely.
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(FreezeManager.isFrozen(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
