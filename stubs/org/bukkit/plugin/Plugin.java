/*
 * Stand-in for the Bukkit API: a plug-in, which runs and completes its own commands.
 */
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public interface Plugin extends CommandExecutor, TabCompleter {

	String getName();

	void onEnable();

	void onDisable();
}
