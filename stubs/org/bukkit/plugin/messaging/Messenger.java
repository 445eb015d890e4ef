// Stand-in: the channels of the host's one plugin.
package org.bukkit.plugin.messaging;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
    private final Map<String, PluginMessageListener> incoming = new HashMap<>();
    private final Set<String> outgoing = new HashSet<>();
    public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) { incoming.put(channel, listener); }
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(channel); }
    public void unregisterIncomingPluginChannel(JavaPlugin plugin) { incoming.clear(); }
    public void unregisterOutgoingPluginChannel(JavaPlugin plugin) { outgoing.clear(); }
    public Set<String> getIncomingChannels() { return Set.copyOf(incoming.keySet()); }
    public Set<String> getOutgoingChannels() { return Set.copyOf(outgoing); }
    public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
        if (incoming.containsKey(channel)) incoming.get(channel).onPluginMessageReceived(channel, source, message);
    }
}
