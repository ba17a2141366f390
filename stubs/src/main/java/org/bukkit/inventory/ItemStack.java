// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {

    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
        meta = type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Returns the live meta; Bukkit's getItemMeta returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        // Shared meta; Bukkit's clone copies it.
        copy.meta = meta;
        return copy;
    }

    @Override
    public String toString() { return amount + " " + type + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()); }
}
