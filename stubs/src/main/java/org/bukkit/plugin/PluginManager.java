// Part of the stand-in for the game server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Hands each event to the handlers that take its type, in the order they were registered. */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are found; Bukkit also registers the class's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		for (int i = 0; i < handlers.size(); i++) {
			// Only registration order counts here; Bukkit sorts handlers by priority.
			if (handlers.get(i).getParameterTypes()[0] != event.getClass()) continue;
			try {
				handlers.get(i).invoke(listeners.get(i), event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handlers.get(i).getName() + ":");
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}
}
