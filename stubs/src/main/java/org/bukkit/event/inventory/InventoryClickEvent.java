// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends InventoryInteractEvent {

    private final Inventory clicked;
    private final int slot;

    public InventoryClickEvent(Player player, InventoryView view, int rawSlot) {
        super(player, view);
        int size = view.getTopInventory().getSize();
        clicked = rawSlot < size ? view.getTopInventory() : view.getBottomInventory();
        // Bottom slot is raw minus top size; Bukkit's raw order puts the hotbar last.
        slot = rawSlot < size ? rawSlot : rawSlot - size;
    }

    public Inventory getClickedInventory() { return clicked; }
    public int getSlot() { return slot; }
    public ItemStack getCursor() { return getView().getCursor(); }
    public void setCursor(ItemStack cursor) { getView().setCursor(cursor); }
}
