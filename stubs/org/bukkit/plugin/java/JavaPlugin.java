// Stand-in: a plugin, as plugin.yml describes it.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File dataFolder;
    private Map<String, Object> description;
    private FileConfiguration config;
    @SuppressWarnings("unchecked")
    public final void init(Server server, File dataFolder, Map<String, Object> description) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.description = description;
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
    }
    public void onEnable() { }
    public void onDisable() { }
    public final Server getServer() { return server; }
    public final Logger getLogger() { return Logger.getLogger((String) description.get("name")); }
    public PluginMeta getPluginMeta() { return () -> String.valueOf(description.get("version")); }
    public Command getCommand(String name) { return commands.get(name); }
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream defaults = JavaPlugin.class.getResourceAsStream("/config.yml")) {
            if (!file.exists()) Files.copy(defaults, Files.createDirectories(dataFolder.toPath()).resolve("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
    public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }
}
