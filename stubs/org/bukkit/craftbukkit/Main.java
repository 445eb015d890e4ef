// Stand-in: the host's start: the server with the plugin, and a console on standard input.
package org.bukkit.craftbukkit;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        Server server = new Server();
        JavaPlugin plugin = server.enablePlugin(new File("plugins/JadePaperBridge"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) if (!line.isBlank()) server.dispatchCommand(System.out::println, line);
        plugin.onDisable();
    }
}
