// Stand-in: an event.
package org.bukkit.event;

public abstract class Event {
}
