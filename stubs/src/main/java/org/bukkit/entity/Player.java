// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player implements CommandSender, HumanEntity {

    private final String name;
    private final List<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(27, "Ender Chest");
    private InventoryView view;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public PlayerInventory getInventory() { return inventory; }
    public Inventory getEnderChest() { return enderChest; }
    /**
     * Null when nothing is open; Bukkit always returns a view, the player's own inventory at
     * least.
     */
    public InventoryView getOpenInventory() { return view; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public void openInventory(Inventory top) {
        closeInventory();
        view = new InventoryView(top, inventory);
    }

    public void closeInventory() {
        if (view != null) Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this));
        view = null;
    }
}
