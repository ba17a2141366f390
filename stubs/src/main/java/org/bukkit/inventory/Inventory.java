// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * A concrete class here, while Bukkit's Inventory is an interface.
 */
public class Inventory {

    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    @Override
    public String toString() {
        String text = "";
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) text += " " + i + ": " + items[i] + ";";
        }
        return text;
    }
}
