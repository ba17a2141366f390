/*
 * A plugin that lets a player with permission open a 45-slot editable copy of another online
 * player's inventory (/invsee) or that player's live ender chest (/ecsee). The copy holds storage
 * slots 0-35, armor in 36-39, offhand in 40, and three barriers plus the target's head in 41-44.
 * The viewing map links the viewer to the target. It is filled when a copy opens and read by the
 * click and drag handlers, which on the next tick write slots 0-40 back into the target and put
 * the protected items back. Closing the copy does a final write-back and removes the map entry,
 * and a quitting target has its viewers' inventories closed.
 */
package Invv.inventoryCheck;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class InvSee extends JavaPlugin implements CommandExecutor, Listener {

    /**
     * Maps a viewer's UUID to the target's UUID. An entry exists only while an /invsee copy is
     * open, and every event handler returns early when the clicker has none; /ecsee never adds
     * one.
     */
    private final HashMap<UUID, UUID> viewing = new HashMap<>();
    /**
     * Slot indexes inside the 45-slot copy, where 45 = 36 storage + 4 armor + 1 offhand + 4
     * protected.
     */
    private final HashSet<Integer> protectedSlots = new HashSet<>();

    @Override
    public void onEnable() {
        // Both commands share this executor, and onCommand tells them apart by label.
        getCommand("invsee").setExecutor(this);
        getCommand("ecsee").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);

        // Protect the last four slots: 3 barriers + player head
        protectedSlots.add(41);
        protectedSlots.add(42);
        protectedSlots.add(43);
        protectedSlots.add(44);

        getLogger().info(ChatColor.GREEN + "InvSee enabled! Barriers and player head are 100% impossible to remove.");
    }

    @Override
    public void onDisable() {
        for (Player p : getServer().getOnlinePlayers()) {
            if (viewing.containsKey(p.getUniqueId())) {
                p.closeInventory();
            }
        }
        getLogger().info(ChatColor.RED + "InvSee disabled.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player admin)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        if (args.length != 1) {
            admin.sendMessage(ChatColor.RED + "Correct usage: /" + label + " <player_name>");
            return true;
        }

        // Resolves only online players, so an offline name gives null.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            admin.sendMessage(ChatColor.RED + "Player '" + args[0] + "' is not online!");
            return true;
        }

        if (target == admin) {
            admin.sendMessage(ChatColor.RED + "You cannot check your own inventory with this command!");
            return true;
        }

        // Any label other than "invsee", compared ignoring case, falls to the ender chest branch.
        if (label.equalsIgnoreCase("invsee")) {
            if (!admin.hasPermission("invsee.use")) {
                admin.sendMessage(ChatColor.RED + "Missing permission 'invsee.use'!");
                return true;
            }

            // A size of 45 gives five rows of nine, and the null holder ties the copy to no block
            // or entity.
            Inventory inv = Bukkit.createInventory(null, 45, ChatColor.GOLD + "Inventory: " + ChatColor.YELLOW + target.getName());
            PlayerInventory targetInv = target.getInventory();

            // Copy main inventory and hotbar (0-35)
            for (int i = 0; i < 36; i++) {
                ItemStack item = targetInv.getItem(i);
                // Cloning keeps the copy's stacks apart from the target's, so edits reach the
                // target only through syncTargetInventory.
                inv.setItem(i, item != null ? item.clone() : null);
            }

            // Copy armor and offhand (36-40)
            inv.setItem(36, targetInv.getHelmet() != null ? targetInv.getHelmet().clone() : null);
            inv.setItem(37, targetInv.getChestplate() != null ? targetInv.getChestplate().clone() : null);
            inv.setItem(38, targetInv.getLeggings() != null ? targetInv.getLeggings().clone() : null);
            inv.setItem(39, targetInv.getBoots() != null ? targetInv.getBoots().clone() : null);
            inv.setItem(40, targetInv.getItemInOffHand() != null ? targetInv.getItemInOffHand().clone() : null);

            // Place protected items
            placeProtectedItems(inv, target);

            admin.openInventory(inv);
            // The put comes after openInventory because opening can close a previous copy, and
            // onClose would then remove this viewer's entry; putting it afterwards keeps the new
            // mapping.
            viewing.put(admin.getUniqueId(), target.getUniqueId());
            admin.sendMessage(
                    ChatColor.GREEN + "Opened inventory of " + ChatColor.YELLOW + target.getName() +
                            ChatColor.GREEN + ". Barriers are impossible to remove!");

        } else {
            if (!admin.hasPermission("ecsee.use")) {
                admin.sendMessage(ChatColor.RED + "Missing permission 'ecsee.use'!");
                return true;
            }
            // Opens the target's real ender chest, so edits apply directly with no map entry and
            // no sync.
            admin.openInventory(target.getEnderChest());
        }

        return true;
    }

    private void placeProtectedItems(Inventory inv, Player target) {
        ItemStack barrier = new ItemStack(Material.BARRIER);
        inv.setItem(41, barrier);
        inv.setItem(42, barrier);
        inv.setItem(43, barrier);

        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        // The cast relies on a player head's meta being SkullMeta; the assert only runs when
        // assertions are enabled.
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        assert meta != null;
        meta.setOwningPlayer(target);
        meta.setDisplayName(ChatColor.YELLOW + target.getName());
        head.setItemMeta(meta);
        inv.setItem(44, head);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player admin)) return;
        UUID targetUUID = viewing.get(admin.getUniqueId());
        if (targetUUID == null) return;
        Player target = Bukkit.getPlayer(targetUUID);
        // If the target went offline, the click is cancelled and the copy closed, and onClose then
        // skips the sync because getPlayer returns null.
        if (target == null) {
            event.setCancelled(true);
            admin.closeInventory();
            return;
        }

        InventoryView view = event.getView();
        Inventory topInv = view.getTopInventory();
        Inventory clickedInv = event.getClickedInventory();

        // Ignore clicks in the admin's own inventory
        if (view.getBottomInventory().equals(clickedInv)) {
            return;
        }

        // Only care if click is inside our custom top inventory
        if (!topInv.equals(clickedInv)) {
            return;
        }

        int slot = event.getSlot();

        // Protected slot → instantly cancel + delayed place back
        if (protectedSlots.contains(slot)) {
            // Cancelling keeps the barrier or head in its slot.
            event.setCancelled(true);

            ItemStack cursor = event.getCursor();
            // A barrier or head already on the cursor is cleared, so a protected item cannot be
            // carried out of the copy.
            if (cursor != null && (cursor.getType() == Material.BARRIER || cursor.getType() == Material.PLAYER_HEAD)) {
                event.setCursor(null);
            }

            // Re-place on next tick
            Bukkit.getScheduler().runTask(this, () -> placeProtectedItems(topInv, target));
            return;
        }

        // Normal slot → sync back to target
        Bukkit.getScheduler().runTask(this, () -> {
            syncTargetInventory(topInv, target);
            placeProtectedItems(topInv, target); // safety re-place
        });
    }

    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player admin)) return;
        UUID targetUUID = viewing.get(admin.getUniqueId());
        if (targetUUID == null) return;
        Player target = Bukkit.getPlayer(targetUUID);
        if (target == null) return;

        Inventory topInv = event.getView().getTopInventory();

        for (int slot : event.getRawSlots()) {
            // Raw slots below the top size belong to the copy. With 45 slots, raw 0-44 are the
            // copy and 45 onward are the viewer's own inventory, so raw and copy indexes match
            // here.
            if (slot < topInv.getSize() && protectedSlots.contains(slot)) {
                event.setCancelled(true);
                // Re-place on next tick
                Bukkit.getScheduler().runTask(this, () -> placeProtectedItems(topInv, target));
                return;
            }
        }

        // Allow drag in other slots → sync
        Bukkit.getScheduler().runTask(this, () -> {
            syncTargetInventory(topInv, target);
            placeProtectedItems(topInv, target);
        });
    }

    private void syncTargetInventory(Inventory top, Player target) {
        // Copies only slots 0-40 back, so the barriers and head in 41-44 never reach the target.
        PlayerInventory targetInv = target.getInventory();

        // Indexes 0-35 of the copy line up with the target's storage indexes, so slot i goes back
        // to slot i.
        for (int i = 0; i < 36; i++) {
            ItemStack item = top.getItem(i);
            targetInv.setItem(i, item != null ? item.clone() : null);
        }

        // Slots 36-39 return to helmet, chestplate, leggings and boots, and 40 to the offhand, in
        // the order onCommand filled them.
        targetInv.setHelmet(top.getItem(36) != null ? top.getItem(36).clone() : null);
        targetInv.setChestplate(top.getItem(37) != null ? top.getItem(37).clone() : null);
        targetInv.setLeggings(top.getItem(38) != null ? top.getItem(38).clone() : null);
        targetInv.setBoots(top.getItem(39) != null ? top.getItem(39).clone() : null);
        targetInv.setItemInOffHand(top.getItem(40) != null ? top.getItem(40).clone() : null);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        if (viewing.containsKey(uuid)) {
            Player target = Bukkit.getPlayer(viewing.get(uuid));
            if (target != null) {
                // Writes back whatever is in the viewer's open top inventory when the close event
                // fires. The entry is removed afterwards, so later events from this viewer are
                // ignored.
                syncTargetInventory(event.getPlayer().getOpenInventory().getTopInventory(), target);
            }
            viewing.remove(uuid);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        // If the quitting player was viewing someone, their entry is dropped. The loop then closes
        // the copy for anyone who was viewing the quitting player.
        viewing.remove(uuid);
        for (Player p : getServer().getOnlinePlayers()) {
            if (uuid.equals(viewing.get(p.getUniqueId()))) {
                p.closeInventory();
            }
        }
    }
}
