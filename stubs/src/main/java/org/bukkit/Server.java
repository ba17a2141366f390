// Stand-in for a Minecraft server; main is its console.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server() { Bukkit.server = this; }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    /**
     * Returns the live list; Bukkit returns an unmodifiable view.
     */
    public List<Player> getOnlinePlayers() { return players; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
    public void sendMessage(String message) { System.out.println("[console] " + message); }

    /**
     * Exact, case-sensitive name match; Bukkit's getPlayer(String) ignores case and also accepts a
     * name prefix.
     */
    public Player getPlayer(Object nameOrId) {
        for (Player player : players) {
            if (player.getName().equals(nameOrId) || player.getUniqueId().equals(nameOrId)) return player;
        }
        return null;
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.print(server.run(in.nextLine()));
            server.scheduler.tick();
        }
        plugin.onDisable();
    }

    public String run(String line) {
        String[] words = line.split(" ");
        String[] rest = Arrays.copyOfRange(words, 2, words.length);
        Player player = getPlayer(words[1]);
        InventoryView view = player == null ? null : player.getOpenInventory();
        switch (words[0]) {
            case "join" -> players.add(new Player(words[1], rest));
            case "give" -> player.getInventory().setItem(Integer.parseInt(words[2]),
                    new ItemStack(Material.valueOf(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 1));
            case "cmd" -> {
                CommandSender sender = words[1].equals("console") ? this : player;
                String label = rest[0].substring(1);
                PluginCommand command = commands.get(label);
                // The result is ignored and plugin.yml permissions go unchecked; Bukkit checks
                // them first and prints the usage on false.
                command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 3, words.length));
            }
            case "click" -> {
                InventoryClickEvent event = new InventoryClickEvent(player, view, Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                if (event.isCancelled() || player.getOpenInventory() != view) break;
                // Every click swaps cursor and slot; in Bukkit the outcome depends on the click
                // type.
                ItemStack item = event.getClickedInventory().getItem(event.getSlot());
                event.getClickedInventory().setItem(event.getSlot(), view.getCursor());
                view.setCursor(item);
            }
            case "drag" -> {
                Set<Integer> slots = new HashSet<>();
                for (String slot : rest) slots.add(Integer.valueOf(slot));
                InventoryDragEvent event = new InventoryDragEvent(player, view, slots);
                pluginManager.callEvent(event);
                ItemStack cursor = view.getCursor();
                if (event.isCancelled() || cursor.getAmount() < slots.size()) break;
                for (int slot : slots) view.getTopInventory().setItem(slot, new ItemStack(cursor.getType()));
                cursor.setAmount(cursor.getAmount() - slots.size());
                if (cursor.getAmount() == 0) view.setCursor(null);
            }
            case "close" -> player.closeInventory();
            case "quit" -> {
                player.closeInventory();
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(player);
            }
            case "show" -> {
                String shown = words[1] + ":" + player.getInventory() + " ender chest:" + player.getEnderChest() + "\n";
                return view == null ? shown : shown + view.getTitle() + ":" + view.getTopInventory() + " cursor: " + view.getCursor() + "\n";
            }
        }
        return "";
    }
}
