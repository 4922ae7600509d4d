/*
 * Runs /unfreeze as the mirror of the freeze command, checking the same FreezeGUI.freeze,
 * FreezeGUI.freeze.all and FreezeGUI.freeze.force permissions. From the console every removal uses
 * forceUnfreeze. From a player, no argument opens the same main GUI page, and both * and a name
 * use forceUnfreeze with FreezeGUI.freeze.force and plain unfreeze without it. Plain unfreeze
 * leaves ops and bypass holders in the frozen list, and the method always returns true.
 */
package me.pridatec.freezegui.commands;

import me.pridatec.freezegui.FreezeManager;
import me.pridatec.freezegui.InventoryCreateors;
import me.pridatec.freezegui.Strings;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UnfreezeCommand implements CommandExecutor{
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		if(!(sender instanceof Player)) {
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "/unfreeze <player|*>");
			}else if(args.length == 1){
				// * is handled before the FreezeGUI.freeze check, so FreezeGUI.freeze.all alone
				// lets a sender unfreeze everyone.
				if(args[0].equalsIgnoreCase("*")) {
					
					if(!sender.hasPermission("FreezeGUI.freeze.all")) {
						sender.sendMessage(ChatColor.RED + "You do not have permission to freeze all players!");
						return true;
					}
					
					for(Player p : Bukkit.getOnlinePlayers()) {
						// Players not in the list are skipped with no message, and each one
						// removed is told they are unfrozen.
						FreezeManager.forceUnfreeze(p);
					}
					sender.sendMessage(Strings.ALL_PLAYERS_UNFROZEN.getColorValue());
					return true;
				}				
				if(!sender.hasPermission("FreezeGUI.freeze")) {
					sender.sendMessage(ChatColor.RED + "You do not have permission to run that command!");
					return true;
				}
				
				Player p = null;
				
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

				// forceUnfreeze fails only when the player is not in the list, so one message
				// covers every failure.
				if(!FreezeManager.forceUnfreeze(p)) {
					sender.sendMessage(Strings.PLAYER_ALREADY_UNFROZEN.getColorValue());
				}else {
					sender.sendMessage(String.format(Strings.PLAYER_UNFROZEN.getColorValue(), p.getName()));
				}
				
			}else {
				sender.sendMessage(ChatColor.RED + "/unfreeze <player|*>");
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
				
				// Without FreezeGUI.freeze.force, ops and bypass holders stay frozen, yet the
				// all-unfrozen message is still sent.
				if(p.hasPermission("FreezeGUI.freeze.force")) {
					for(Player all : Bukkit.getOnlinePlayers()) {
						FreezeManager.forceUnfreeze(all);
					}
				}else {
					for(Player all : Bukkit.getOnlinePlayers()) {
						FreezeManager.unfreeze(all);
					}
				}
				// This branch has no early return and falls through to the final return true.
				p.sendMessage(Strings.ALL_PLAYERS_UNFROZEN.getColorValue());
			} else {
				if(!p.hasPermission("FreezeGUI.freeze")) {
					p.sendMessage(ChatColor.RED + "You do not have permission to run that command!");
					return true;
				}
				
				Player freezePlayer = null;
				
				try {
				
					// A null result means no online player matched the name, and exceptions from
					// the lookup get the same reply.
					freezePlayer = Bukkit.getPlayer(args[0]);
					if(freezePlayer == null) {
						p.sendMessage(ChatColor.RED + "Player not found!");
						return true;
					}
					
				}catch(Exception e) {
					p.sendMessage(ChatColor.RED + "Player not found!");
					return true;
				}
				
				
				if(p.hasPermission("FreezeGUI.freeze.force")) {
					
					// A false result here can only mean the target was not in the list.
					if(!FreezeManager.forceUnfreeze(freezePlayer)) {
						p.sendMessage(Strings.PLAYER_ALREADY_UNFROZEN.getColorValue());
					}else {
						p.sendMessage(String.format(Strings.PLAYER_UNFROZEN.getColorValue(), freezePlayer.getName()));
					}
					
				}else {
					
					// false covers both a player who is not frozen and an op or bypass holder that
					// plain unfreeze refuses. isFrozen tells them apart.
					if(!FreezeManager.unfreeze(freezePlayer)) {
						// A target still frozen after a refused unfreeze gets
						// CANT_FREEZE_THAT_PLAYER, so an op force-frozen by the console or a
						// forcing sender stays frozen for anyone without FreezeGUI.freeze.force.
						p.sendMessage((FreezeManager.isFrozen(freezePlayer) ? Strings.CANT_FREEZE_THAT_PLAYER : Strings.PLAYER_ALREADY_UNFROZEN).getColorValue());
					}else {
						p.sendMessage(String.format(Strings.PLAYER_UNFROZEN.getColorValue(), freezePlayer.getName()));
					}
				}

			}
			
		
		} else {
			p.sendMessage(ChatColor.RED + "/unfreeze " + ChatColor.UNDERLINE + "or" + ChatColor.RED + " /unfreeze <player|*>");
		}
		return true;
	}

}
