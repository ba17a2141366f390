// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<Method, Listener> handlers = new HashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
        }
    }

    public void callEvent(Object event) {
        for (Method method : handlers.keySet()) {
            try {
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
            } catch (ReflectiveOperationException e) {
                // Handler exceptions escape here; Bukkit logs them and calls the remaining
                // handlers.
                throw new RuntimeException(e);
            }
        }
    }
}
