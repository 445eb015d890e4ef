// Stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
public abstract class JavaPlugin {
	private Server server;
	private File config;
	private Map<String, Object> description;
	private Map<String, Command> commands = new HashMap<>();
	private FileConfiguration configuration;
	public final void init(Server server, File dataFolder, Map<String, Object> description) {
		this.server = server;
		this.config = new File(dataFolder, "config.yml");
		this.description = description;
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
	}
	public void onEnable() { }
	public void onDisable() { }
	public final Server getServer() { return server; }
	public final Logger getLogger() { return Logger.getLogger((String) description.get("name")); }
	/**
	 * Only the version is given here.
	 */
	public io.papermc.paper.plugin.configuration.PluginMeta getPluginMeta() { return () -> String.valueOf(description.get("version")); }
	public Command getCommand(String name) { return commands.get(name); }
	public void saveDefaultConfig() {
		try (InputStream defaults = JavaPlugin.class.getResourceAsStream("/config.yml")) {
			config.getParentFile().mkdirs();
			if (!config.exists()) java.nio.file.Files.copy(defaults, config.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public FileConfiguration getConfig() {
		if (configuration == null) reloadConfig();
		return configuration;
	}
	/**
	 * Only the file on disk is read; defaults from the jar are not merged in as in Bukkit.
	 */
	public void reloadConfig() { configuration = new FileConfiguration(config); }
}
