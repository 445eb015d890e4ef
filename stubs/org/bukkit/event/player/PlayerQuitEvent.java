// Stand-in.
package org.bukkit.event.player;
/**
 * No quit message.
 */
public record PlayerQuitEvent(org.bukkit.entity.Player getPlayer) implements org.bukkit.event.Event {
}
