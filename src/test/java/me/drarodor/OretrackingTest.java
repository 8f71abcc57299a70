/*
 * Runs the plugin end to end: each test feeds console lines to the stub server, which enables the
 * plugin, plays the breaks and commands, then disables it. The helpers capture the logger's
 * messages, the text sent to players and the console, and the config.yml saved under the temporary
 * folder, so the assertions only see state after the server has returned.
 */
package me.drarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OretrackingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> log = new ArrayList<>();
    private final Logger logger = Logger.getLogger("Oretracking");

    private String run(String... lines) throws Exception {
        // The filter records each message and returns true from add, so records are still
        // published; the logger is shared by name across tests, so each run installs a filter
        // bound to this test's own list.
        logger.setFilter(record -> log.add(record.getMessage()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server(new PrintStream(out, true, "UTF-8")).run(new Scanner(String.join("\n", lines)), folder.getRoot());
        return out.toString("UTF-8");
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), "Oretracking/config.yml").toPath()), "UTF-8");
    }

    @Test
    public void enableLogsAndWritesAllEightCountsAtZero() throws Exception {
        // With no input, not even stop, the console loop simply ends and the plugin is still
        // disabled before run returns.
        run();
        assertEquals("OreTracker by Kestrel is up and running!", log.get(0));
        assertEquals("diamond: 0\ngold: 0\nlapis: 0\nemerald: 0\ncoal: 0\niron: 0\nrstone: 0\nquartz: 0\n", config());
    }

    @Test
    public void survivalBreaksOfEachOreCount() throws Exception {
        // Both redstone ores add to rstone, giving 2, and the extra word protected cancels the
        // last quartz break, leaving quartz at 1.
        run("break steve DIAMOND_ORE", "break steve GOLD_ORE", "break steve LAPIS_ORE", "break steve EMERALD_ORE",
                "break steve COAL_ORE", "break steve IRON_ORE", "break steve REDSTONE_ORE",
                "break steve GLOWING_REDSTONE_ORE", "break steve QUARTZ_ORE", "break steve QUARTZ_ORE protected", "stop");
        assertEquals("diamond: 1\ngold: 1\nlapis: 1\nemerald: 1\ncoal: 1\niron: 1\nrstone: 2\nquartz: 1\n", config());
    }

    @Test
    public void trackListsTheCounts() throws Exception {
        String out = run("op steve", "break steve DIAMOND_ORE", "steve /ottrack");
        assertTrue(out, out.contains("steve: \u00a76Ore list!\nsteve: \u00a781 diamond ores mined!\n"));
        assertTrue(out, out.contains("steve: \u00a7f0 quartz ores mined!\n"));
    }

    @Test
    public void resetSetsEveryCountToZero() throws Exception {
        String out = run("op steve", "break steve DIAMOND_ORE", "break steve QUARTZ_ORE", "steve /otreset", "stop");
        assertEquals("steve: \u00a7aOre count reset!\n", out);
        assertFalse(config(), config().contains(": 1"));
    }

    @Test
    public void countsSavedOnStopSurviveARestart() throws Exception {
        run("break steve COAL_ORE", "stop");
        run("break steve COAL_ORE", "stop");
        // Two runs log enable, disable, enable, disable, so index 3 is the second run's shutdown
        // message.
        assertEquals("OreTracker by Kestrel is down! Is there an error?", log.get(3));
        assertTrue(config(), config().contains("coal: 2\n"));
    }

    @Test
    public void otherModesAndOtherBlocksCountNothing() throws Exception {
        run("gamemode creative steve", "break steve DIAMOND_ORE", "break alex STONE", "stop");
        assertFalse(config(), config().contains(": 1"));
    }

    @Test
    public void playersWithoutThePermissionAreRefusedAndTheConsoleGetsTheUsage() throws Exception {
        // Without op, steve lacks both permissions; for the console, onCommand returns false, so
        // the server prints each command's usage with its label filled in.
        String out = run("break steve GOLD_ORE", "steve /ottrack", "steve /otreset", "ottrack", "otreset", "stop");
        assertEquals("steve: \u00a7cMissing required perm: - ot.track\nsteve: \u00a7cMissing required perm: - ot.reset\n/ottrack\n/otreset\n", out);
        assertTrue(config(), config().contains("gold: 1\n"));
    }
}
