// Stand-in.
package org.bukkit.plugin.messaging;
import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;
public class Messenger {
	private Map<String, PluginMessageListener> incoming = new HashMap<>();
	private Set<String> outgoing = new HashSet<>();
	public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) { incoming.put(channel, listener); }
	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(channel); }
	/**
	 * Drops all channels, whatever the plugin.
	 */
	public void unregisterIncomingPluginChannel(JavaPlugin plugin) { incoming.clear(); }
	public void unregisterOutgoingPluginChannel(JavaPlugin plugin) { outgoing.clear(); }
	public Set<String> getIncomingChannels() { return incoming.keySet(); }
	public Set<String> getOutgoingChannels() { return outgoing; }
	/**
	 * An unregistered channel throws NullPointerException here, where Bukkit ignores it.
	 */
	public void dispatchIncomingMessage(org.bukkit.entity.Player source, String channel, byte[] message) { incoming.get(channel).onPluginMessageReceived(channel, source, message); }
}
