// Stand-in.
package org.bukkit.craftbukkit.entity;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public class CraftPlayer implements org.bukkit.entity.Player {
	public final List<String> messages = new ArrayList<>();
	public String clientBrandName;
	private ServerPlayer handle;
	public CraftPlayer(ServerPlayer handle) { this.handle = handle; }
	public ServerPlayer getHandle() { return handle; }
	public String getName() { return handle.getPlainTextName(); }
	public UUID getUniqueId() { return handle.getUUID(); }
	public String getClientBrandName() { return clientBrandName; }
	/**
	 * Messages are only recorded, for tests to read.
	 */
	public void sendMessage(String message) { messages.add(message); }
}
