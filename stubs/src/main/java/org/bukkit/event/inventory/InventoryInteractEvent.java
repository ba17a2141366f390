// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent {

    private final Player player;
    private final InventoryView view;
    private boolean cancelled;

    InventoryInteractEvent(Player player, InventoryView view) {
        this.player = player;
        this.view = view;
    }

    /**
     * Returns the stored player, not the view's player as in Bukkit.
     */
    public HumanEntity getWhoClicked() { return player; }
    public InventoryView getView() { return view; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
