// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public PlayerInventory() { super(41, "Inventory"); }

    public ItemStack getBoots() { return getItem(36); }
    public ItemStack getLeggings() { return getItem(37); }
    public ItemStack getChestplate() { return getItem(38); }
    public ItemStack getHelmet() { return getItem(39); }
    public ItemStack getItemInOffHand() { return getItem(40); }
    public void setBoots(ItemStack item) { setItem(36, item); }
    public void setLeggings(ItemStack item) { setItem(37, item); }
    public void setChestplate(ItemStack item) { setItem(38, item); }
    public void setHelmet(ItemStack item) { setItem(39, item); }
    public void setItemInOffHand(ItemStack item) { setItem(40, item); }
}
