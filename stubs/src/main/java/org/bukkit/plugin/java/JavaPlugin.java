// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return Bukkit.getServer(); }
    public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }
    /**
     * Bukkit names this logger by plugin, not class.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
}
