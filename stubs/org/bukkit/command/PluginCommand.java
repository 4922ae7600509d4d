/*
 * Stand-in for the Bukkit API: a command of plugin.yml. Its plug-in runs it until another
 * executor is set; a false return shows the usage.
 */
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, Plugin owner) {
		this.usage = usage == null ? "/" + name : usage;
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		if(!executor.onCommand(sender, this, commandLabel, args)) {
			sender.sendMessage(usage.replace("<command>", commandLabel));
		}
		return true;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : List.of();
	}
}
