/*
 * Runs /freeze. From the console, * force-freezes every online player and a name force-freezes
 * that player, so op and bypass never block it. From a player, no argument opens the main GUI page
 * and * plain-freezes everyone. A name uses forceFreeze when the sender holds
 * FreezeGUI.freeze.force and plain freeze otherwise. Every path returns true, so Bukkit never
 * prints the command's usage text.
 */
package me.pridatec.freezegui.commands;

import me.pridatec.freezegui.FreezeManager;
import me.pridatec.freezegui.InventoryCreateors;
import me.pridatec.freezegui.Strings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FreezeCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "/freeze <player|*>");
			}else if(args.length == 1){
				// The * case is checked before FreezeGUI.freeze, so FreezeGUI.freeze.all alone is
				// enough to freeze everyone.
				if(args[0].equalsIgnoreCase("*")) {
					
					if(!sender.hasPermission("FreezeGUI.freeze.all")) {
						sender.sendMessage(ChatColor.RED + "You do not have permission to freeze all players!");
						return true;
					}
					
					for(Player p : Bukkit.getOnlinePlayers()) {
						FreezeManager.forceFreeze(p);
					}
					sender.sendMessage(Strings.ALL_PLAYERS_FROZEN.getColorValue());
					return true;
				}				
				if(!sender.hasPermission("FreezeGUI.freeze")) {
					sender.sendMessage(ChatColor.RED + "You do not have permission to run that command!");
					return true;
				}
				
				Player p = null;
				
				// Bukkit.getPlayer returns null when no online player matches the name, and any
				// exception during the lookup gets the same reply.
				try {
					
					p = Bukkit.getPlayer(args[0]);
					if(p == null) {
						sender.sendMessage(ChatColor.RED + "Player not found!");
						return true;
					}
					
				}catch(Exception e) {
					sender.sendMessage(ChatColor.RED + "Player not found!");
					return true;
				}

				// forceFreeze fails only when the player is already in the list, so one message
				// covers every failure.
				if(!FreezeManager.forceFreeze(p)) {
					sender.sendMessage(Strings.PLAYER_ALREADY_FROZEN.getColorValue());
				}else {
					sender.sendMessage(String.format(Strings.PLAYER_FROZEN.getColorValue(), p.getName()));
				}
				
			}else {
				sender.sendMessage(ChatColor.RED + "/freeze <player|*>");
			}
			
			return true;
		}
		Player p = (Player) sender;
		
		if(args.length == 0) {
		
			if(p.hasPermission("FreezeGUI.freeze"))
				p.openInventory(InventoryCreateors.getMainPage(p));
			else
				p.sendMessage(ChatColor.RED + "You do not have permission to run this command!");
		
		} else if(args.length == 1) {
			
			if(args[0].equalsIgnoreCase("*")) {
				
				if(!p.hasPermission("FreezeGUI.freeze.all")) {
					p.sendMessage(ChatColor.RED + "You do not have permission to freeze all players!");
					return true;
				}
				
				for(Player all : Bukkit.getOnlinePlayers()) {
					// Plain freeze skips ops and bypass holders here without a message, and the
					// all-frozen message is sent regardless.
					FreezeManager.freeze(all);
				}
				p.sendMessage(Strings.ALL_PLAYERS_FROZEN.getColorValue());
				return true;
			}
			
			if(!p.hasPermission("FreezeGUI.freeze")) {
				p.sendMessage(ChatColor.RED + "You do not have permission to run that command!");
				return true;
			}
			
			Player freezePlayer = null;
			
			try {
				
				freezePlayer = Bukkit.getPlayer(args[0]);
				if(freezePlayer == null) {
					p.sendMessage(ChatColor.RED + "Player not found!");
					return true;
				}
				
			}catch(Exception e) {
				p.sendMessage(ChatColor.RED + "Player not found!");
				return true;
			}
			// With FreezeGUI.freeze.force, op and bypass targets can be frozen too.
			if(p.hasPermission("FreezeGUI.freeze.force")) {
				
				if(!FreezeManager.forceFreeze(freezePlayer)) {
					sender.sendMessage(Strings.PLAYER_ALREADY_FROZEN.getColorValue());
				}else {
					p.sendMessage(String.format(Strings.PLAYER_FROZEN.getColorValue(), freezePlayer.getName()));
				}
				
			}else {
				
				if(FreezeManager.freeze(freezePlayer)) {
					p.sendMessage(String.format(Strings.PLAYER_FROZEN.getColorValue(), freezePlayer.getName()));
				} else {
					// freeze also returns false for ops and bypass holders, and isFrozen separates
					// that case: for example, an op who is not frozen gets
					// CANT_FREEZE_THAT_PLAYER.
					if(FreezeManager.isFrozen(freezePlayer)) {
						sender.sendMessage(Strings.PLAYER_ALREADY_FROZEN.getColorValue());
					} else {
						sender.sendMessage(Strings.CANT_FREEZE_THAT_PLAYER.getColorValue());
					}
				}
				
			}
		
		} else {
			p.sendMessage(ChatColor.RED + "/freeze " + ChatColor.UNDERLINE + "or" + ChatColor.RED + " /freeze <player|*>");
		}
		return true;
	}
}
