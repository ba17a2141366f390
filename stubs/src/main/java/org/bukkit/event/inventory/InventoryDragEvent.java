// Bukkit API stand-in.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends InventoryInteractEvent {

    private final Set<Integer> rawSlots;

    public InventoryDragEvent(Player player, InventoryView view, Set<Integer> rawSlots) {
        super(player, view);
        this.rawSlots = rawSlots;
    }

    public Set<Integer> getRawSlots() { return rawSlots; }
}
