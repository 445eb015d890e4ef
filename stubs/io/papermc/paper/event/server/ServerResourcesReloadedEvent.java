// Stand-in.
package io.papermc.paper.event.server;
/**
 * Has no cause here, unlike Paper's event, whose constructor takes the reload cause.
 */
public record ServerResourcesReloadedEvent() implements org.bukkit.event.Event {
}
