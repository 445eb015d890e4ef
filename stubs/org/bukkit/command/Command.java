// Stand-in.
package org.bukkit.command;
public class Command {
	private String usage;
	private TabExecutor executor, completer;
	public Command(String usage) { this.usage = usage; }
	public void setExecutor(TabExecutor executor) { this.executor = executor; }
	public void setTabCompleter(TabExecutor completer) { this.completer = completer; }
	/**
	 * No permission or enabled check here, unlike Bukkit's plugin commands.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
	}
	public java.util.List<String> tabComplete(CommandSender sender, String alias, String[] args) { return completer.onTabComplete(sender, this, alias, args); }
}
