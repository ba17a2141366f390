// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colors are defined here.
     */
    GOLD, GREEN, RED, YELLOW;

    @Override
    public String toString() { return "\u00a7" + "6ace".charAt(ordinal()); }
}
