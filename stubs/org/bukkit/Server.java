// Stand-in: the server: it loads the plugin, players join and quit, commands run.
package org.bukkit;

import java.io.*;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final MinecraftServer minecraftServer = new MinecraftServer();
    private final Messenger messenger = new Messenger();
    private final PluginManager pluginManager = new PluginManager();
    private final List<CraftPlayer> players = new ArrayList<>();
    private final Map<UUID, String> names = new HashMap<>();
    private JavaPlugin plugin;
    public Server() { Bukkit.server = this; }
    public Messenger getMessenger() { return messenger; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Collection<? extends Player> getOnlinePlayers() { return List.copyOf(players); }
    public OfflinePlayer getOfflinePlayer(UUID id) { return () -> names.get(id); }
    // Loads the main class of plugin.yml, with its data folder, and enables it.
    public JavaPlugin enablePlugin(File dataFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, dataFolder, description);
        plugin.onEnable();
        return plugin;
    }
    public CraftPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(name);
        minecraftServer.overworld().addFreshEntity(player);
        players.add(player.getBukkitEntity());
        names.put(player.getUUID(), name);
        return player.getBukkitEntity();
    }
    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
        player.getHandle().discard();
    }
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = plugin.getCommand(words[0]);
        if (command == null) sender.sendMessage("Unknown command: " + words[0]);
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
