// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    BARRIER, PLAYER_HEAD, DIAMOND, DIRT, IRON_HELMET, IRON_BOOTS, SHIELD
}
