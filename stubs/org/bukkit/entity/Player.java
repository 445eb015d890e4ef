// Stand-in: Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender, OfflinePlayer {
    UUID getUniqueId();
    String getClientBrandName();
}
