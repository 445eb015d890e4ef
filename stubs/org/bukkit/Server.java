// Stand-in.
package org.bukkit;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
public class Server {
	public final MinecraftServer minecraftServer = new MinecraftServer();
	private Messenger messenger = new Messenger();
	private PluginManager pluginManager = new PluginManager();
	private List<CraftPlayer> joined = new ArrayList<>();
	private JavaPlugin plugin;
	public Server() { Bukkit.server = this; }
	public Messenger getMessenger() { return messenger; }
	public PluginManager getPluginManager() { return pluginManager; }
	public List<CraftPlayer> getOnlinePlayers() { return joined.stream().filter(p -> !p.getHandle().isRemoved()).toList(); }
	public OfflinePlayer getOfflinePlayer(UUID id) { return () -> joined.stream().filter(p -> p.getUniqueId().equals(id)).map(org.bukkit.entity.Player::getName).findFirst().orElse(null); }
	public JavaPlugin enablePlugin(java.io.File dataFolder) throws Exception {
		// Loads and enables just one plugin, the class named by main in the plugin.yml on the
		// class path.
		Map<String, Object> description = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, dataFolder, description);
		plugin.onEnable();
		return plugin;
	}
	public CraftPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(name);
		minecraftServer.overworld().addFreshEntity(player);
		joined.add(player.getBukkitEntity());
		return player.getBukkitEntity();
	}
	public void quit(CraftPlayer player) {
		pluginManager.callEvent(new org.bukkit.event.player.PlayerQuitEvent(player));
		player.getHandle().discard();
	}
	/**
	 * Only the enabled plugin's commands are found, and nothing is returned.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command == null) sender.sendMessage("Unknown command: " + words[0]);
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
