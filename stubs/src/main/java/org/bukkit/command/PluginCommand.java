// Bukkit API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    /**
     * Null until set; Bukkit defaults to the owning plugin.
     */
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
