// Stand-in: has event handlers.
package org.bukkit.event;

public interface Listener {
}
