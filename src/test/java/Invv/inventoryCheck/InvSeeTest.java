package Invv.inventoryCheck;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class InvSeeTest {

    private final Server server = new Server();

    public InvSeeTest() throws Exception {
        server.load(getClass().getClassLoader());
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
    public void invseeOpensACopyOrRefusesOpeningNothing() {
        String shown = "Alice: ender chest:\n§6Inventory: §eBob: 0: 5 DIAMOND; 41: 1 BARRIER; 42: 1 BARRIER; 43: 1 BARRIER;"
                + " 44: 1 PLAYER_HEAD §eBob; cursor: null\nBob: 0: 5 DIAMOND; ender chest:\n";
        assertEquals(shown, run("show Alice", "show Bob"));
        assertEquals(shown, run("cmd console /invsee Bob", "cmd Alice /invsee", "cmd Alice /invsee X", "cmd Alice /invsee Alice",
                "cmd Bob /invsee Alice", "cmd Bob /ecsee Alice", "show Alice", "show Bob"));
    }
}
