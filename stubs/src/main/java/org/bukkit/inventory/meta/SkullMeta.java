// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {

    private Player owningPlayer;

    /**
     * Returns nothing here, while Bukkit's version returns a boolean.
     */
    public void setOwningPlayer(Player player) { this.owningPlayer = player; }
}
