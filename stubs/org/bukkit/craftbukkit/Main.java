// Stand-in: the host's start.
package org.bukkit.craftbukkit;
import java.io.*;
import org.bukkit.Server;
/**
 * Loads one plugin; stdin lines become commands until EOF.
 */
public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		var plugin = server.enablePlugin(new File("plugins/JadePaperBridge"));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) if (!line.isBlank()) server.dispatchCommand(System.out::println, line);
		plugin.onDisable();
	}
}
