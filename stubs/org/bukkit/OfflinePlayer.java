// Stand-in.
package org.bukkit;
public interface OfflinePlayer {
	String getName();
}
