// Stand-in.
package org.bukkit.entity;
public interface Player extends org.bukkit.command.CommandSender, org.bukkit.OfflinePlayer {
	java.util.UUID getUniqueId();
	String getClientBrandName();
}
