/*
 * Drives an inventory-viewing plugin through scripted server lines and checks the text that show
 * lines print. The constructor loads the plugin from plugin.yml and sets the scene. In that scene
 * Alice holds both permissions and views Bob's inventory, and Bob has 5 diamonds in slot 0. The
 * run helper ticks the scheduler after every line so runTask work lands before the next line; bare
 * server.run calls skip that tick.
 */
package Invv.inventoryCheck;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class InvSeeTest {

    /**
     * JUnit makes a fresh instance per test, so each test gets its own Server, which also becomes
     * Bukkit.server.
     */
    private final Server server = new Server();
    private final JavaPlugin plugin;

    public InvSeeTest() throws Exception {
        plugin = server.load(getClass().getClassLoader());
        run("join Alice invsee.use ecsee.use", "join Bob", "give Bob 0 DIAMOND 5", "cmd Alice /invsee Bob");
    }

    private String run(String... lines) {
        String shown = "";
        for (String line : lines) {
            shown += server.run(line);
            server.getScheduler().tick();
        }
        return shown;
    }

    @Test
    public void disableSyncsAndClosesViews() {
        // No tick follows, so onDisable alone must write the emptied slot 0 back to Bob and close
        // Alice's view.
        server.run("click Alice 0");
        plugin.onDisable();
        assertEquals("Bob: ender chest:\nAlice: ender chest:\n", run("show Bob", "show Alice"));
    }

    @Test
    public void invseeOpensACopyOrRefusesOpeningNothing() {
        String shown = "Alice: ender chest:\n§6Inventory: §eBob: 0: 5 DIAMOND; 41: 1 BARRIER; 42: 1 BARRIER; 43: 1 BARRIER;"
                + " 44: 1 PLAYER_HEAD §eBob; cursor: null\nBob: 0: 5 DIAMOND; ender chest:\n";
        assertEquals(shown, run("show Alice", "show Bob"));
        // Console, no name, an unknown name, Alice herself and Bob without permission all leave
        // both players unchanged.
        assertEquals(shown, run("cmd console /invsee Bob", "cmd Alice /invsee", "cmd Alice /invsee X", "cmd Alice /invsee Alice",
                "cmd Bob /invsee Alice", "cmd Bob /ecsee Alice", "show Alice", "show Bob"));
    }

    @Test
    public void clicksSyncButNotOnFixedSlotsOwnSlotsOrAnOfflineTarget() {
        // Diamonds dropped on top slot 39 reach Bob's slot 36, Alice's barrier never reaches Bob,
        // and his directly given dirt survives.
        assertEquals("Bob: 5: 1 DIRT; 36: 5 DIAMOND; ender chest:\n", run("click Alice 0", "click Alice 41", "click Alice 39",
                "give Alice 0 BARRIER", "click Alice 45", "click Alice 41", "click Alice 38", "give Bob 5 DIRT", "click Alice 45", "show Bob"));
        assertEquals("Alice: ender chest:\n", run("quit Bob", "show Alice"));
    }

    @Test
    public void dragsSyncUnlessOverFixedSlots() {
        // The first drag touches fixed slot 42 and is refused; the second spreads the 5 diamonds
        // one per slot.
        assertEquals("Bob: 1: 1 DIAMOND; 2: 1 DIAMOND; 3: 1 DIAMOND; 4: 1 DIAMOND; 5: 1 DIAMOND; ender chest:\n",
                run("click Alice 0", "drag Alice 1 42", "drag Alice 1 2 3 4 5", "show Bob"));
    }

    @Test
    public void closeOrQuitSyncsIntoItsOwnTargetAndStopsTracking() {
        run("join Carol", "give Carol 1 DIRT");
        server.run("click Alice 0");
        server.run("cmd Alice /invsee Carol");
        assertEquals("Bob: ender chest:\nCarol: 1: 1 DIRT; ender chest:\n", run("show Bob", "show Carol"));
        // Throws if Alice is still tracked.
        run("close Alice", "cmd Alice /ecsee Bob", "click Alice 0", "cmd Alice /invsee Bob", "quit Alice", "join Alice ecsee.use",
                "cmd Alice /ecsee Bob", "click Alice 0");
    }

    @Test
    public void ecseeOpensTheLiveEnderChest() {
        // Raw slot 27 lies past the 27-slot chest, so it lifts Alice's own dirt, which slot 3 then
        // puts into Bob's chest.
        assertEquals("Bob: 0: 5 DIAMOND; ender chest: 3: 1 DIRT;\n", run("cmd Alice /ecsee Bob", "give Alice 0 DIRT", "click Alice 27", "click Alice 3", "show Bob"));
    }
}
