/*
 * Sets the plugin up when the server enables it. checkConfig runs before Strings.loadConfig, then
 * two listeners are registered and the Freeze and Unfreeze commands get their own executors. gi
 * fetches the running instance by the name FreezeGUI for static code such as FreezeManager's
 * timers. Any other command routed to this class prints an info banner with the plugin version.
 */
package me.pridatec.freezegui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import me.pridatec.freezegui.commands.FreezeCommand;
import me.pridatec.freezegui.commands.UnfreezeCommand;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin{
	
	Logger logger = this.getLogger();
	
	File dataFolder = this.getDataFolder();
	
	public void onEnable() {
		
		checkConfig();

		
		Strings.loadConfig();
		
		PluginManager manager = this.getServer().getPluginManager();
		
		manager.registerEvents(new InventoryListener(), this);
		manager.registerEvents(new FrozenListener(), this);
		
		this.getServer().getPluginCommand("Freeze").setExecutor(new FreezeCommand());
		this.getServer().getPluginCommand("Unfreeze").setExecutor(new UnfreezeCommand());
		
	}

	public void onDisable() {
		
		// Uses plain unfreeze, so only players who are in the list and have neither op nor
		// FreezeGUI.bypass are removed and told they are unfrozen.
		for(Player p : Bukkit.getOnlinePlayers()) {
			FreezeManager.unfreeze(p);
		}
	}
	
	public static Plugin gi() {
		// getPlugin returns null when nothing is registered under FreezeGUI; the cast assumes the
		// registered plugin is this class.
		return (Plugin) Bukkit.getPluginManager().getPlugin("FreezeGUI");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "+---------------------------------------------------+");
		sender.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "FreezeGUI");
		sender.sendMessage(ChatColor.GOLD + "Creator: " + ChatColor.AQUA + "" + ChatColor.BOLD + "SampleMaker");
		sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.AQUA + "" + ChatColor.BOLD + this.getDescription().getVersion());
		sender.sendMessage(ChatColor.DARK_GRAY + "" + ChatColor.STRIKETHROUGH + "+---------------------------------------------------+");
		
		
		return true;
	}
	
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args){
		List<String> returnList = new ArrayList<String>();
		
		// Suggests Freeze and Unfreeze only for the first argument; any later argument gets an
		// empty list.
		if(args.length == 1) {
			returnList.add("Freeze");
			returnList.add("Unfreeze");
		}
		
		return returnList;
	}
	
	public void loadConfig() {
		this.getConfig().getDefaults();
		// saveDefaultConfig writes the bundled config.yml only when no file exists, and
		// reloadConfig then reads the file from disk.
		saveDefaultConfig();
		reloadConfig();
	}
	
	public void checkConfig() {
		// A missing Config key reads as 1, so only an explicit other value, such as 2, moves the
		// old file aside.
		if(this.getConfig().getInt("Config", 1) == 1) {
			loadConfig();
		}else {
			createNewConfig();
		}
	}
	
	public void createNewConfig() {
		File oldFile = new File(getDataFolder().getAbsolutePath() + "/config.yml");
		File renamedFile = new File(getDataFolder().getAbsolutePath() + "/config_old." + System.currentTimeMillis() + ".yml");
		
		// Moving config.yml away, for example to config_old.<current millis>.yml, leaves no file,
		// so loadConfig writes a fresh default in its place.
		oldFile.renameTo(renamedFile);
		
		loadConfig();
	}
}
