// Stand-in for the Bukkit API's plugin manager: keeps the listeners and calls them; players' rights come from op alone.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registers nothing, so a repeated permission does not throw as it does in Bukkit.
     */
    public void addPermission(Permission permission) {
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(BlockBreakEvent event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)
                        && !(event.cancelled && method.getAnnotation(EventHandler.class).ignoreCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
