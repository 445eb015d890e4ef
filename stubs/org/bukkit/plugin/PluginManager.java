// Stand-in.
package org.bukkit.plugin;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
public class PluginManager {
	private Map<Method, Listener> handlers = new LinkedHashMap<>();
	public void registerEvents(Listener listener, org.bukkit.plugin.java.JavaPlugin plugin) {
		// A later listener of the same class replaces the earlier one; no priorities.
		for (Method method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
	}
	public void callEvent(Event event) {
		handlers.forEach((method, listener) -> {
			try {
				if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}
}
