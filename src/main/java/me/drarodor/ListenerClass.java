/*
 * Counts ore blocks broken by players in survival mode. It keeps one running total per ore type,
 * stored as an integer under its own key in the plugin's configuration. Building the listener
 * registers it with the server and keeps the plugin, so each break event can read and write that
 * shared configuration; the plugin's commands read and reset the same keys. Totals are kept for
 * the whole server, not per player, and each change stays in memory until the plugin saves its
 * configuration.
 */
package me.drarodor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class ListenerClass implements Listener {

    /**
     * Plugin whose configuration holds the counters; it is set once in the constructor and used on
     * every event.
     */
    Oretracking configGetter;

    public ListenerClass(Oretracking plugin) {
        // Registration happens inside the constructor, so creating an instance is enough to start
        // receiving break events; a second instance would also be registered and count each break
        // twice.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        configGetter = plugin;
    }

    /**
     * With ignoreCancelled set, a break that has already been cancelled never reaches this method,
     * so it adds nothing to any total.
     */
    @EventHandler(ignoreCancelled = true)
    public void minesOre(BlockBreakEvent b)
    {
        Player miner = b.getPlayer();
        Block mined = b.getBlock();
        //Diamond
        if (miner instanceof Player && mined instanceof Block)
        {
            // Only survival mode counts, so a creative-mode break leaves the total unchanged. A
            // block has one type, so at most one of these branches fires per event. For example,
            // if diamond holds 4 and a survival player breaks diamond ore, 4 is read and 5 is
            // written back.
            if (b.getBlock().getType() == Material.DIAMOND_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                // The zero defaults added when the plugin enables make a key that is missing from
                // the file read as 0.
                int orediamond = configGetter.getConfig().getInt("diamond");
                // The += only passes the raised value to set; the local variable is not used
                // afterwards.
                configGetter.getConfig().set("diamond", orediamond += 1);
            }
        }
        //Gold
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.GOLD_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int oregold = configGetter.getConfig().getInt("gold");
                configGetter.getConfig().set("gold", oregold += 1);
            }
        }
        //Lapis
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.LAPIS_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int orelapis = configGetter.getConfig().getInt("lapis");
                configGetter.getConfig().set("lapis", orelapis += 1);
            }
        }
        //Emerald
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.EMERALD_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int oreemerald = configGetter.getConfig().getInt("emerald");
                configGetter.getConfig().set("emerald", oreemerald += 1);
            }
        }
        //Coal
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.COAL_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int orecoal = configGetter.getConfig().getInt("coal");
                configGetter.getConfig().set("coal", orecoal += 1);
            }
        }
        //Iron
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.IRON_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int oreiron = configGetter.getConfig().getInt("iron");
                configGetter.getConfig().set("iron", oreiron += 1);
            }
        }
        //Rstone 
        if (miner instanceof Player && mined instanceof Block)
        {
            // The plain and the glowing form of redstone ore both raise the same rstone counter,
            // so a lit block counts the same as an unlit one.
            if ((b.getBlock().getType() == Material.REDSTONE_ORE || b.getBlock().getType() == Material.GLOWING_REDSTONE_ORE) && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int orerstone = configGetter.getConfig().getInt("rstone");
                configGetter.getConfig().set("rstone", orerstone += 1);
            }
        }
        //Quartz
        if (miner instanceof Player && mined instanceof Block)
        {
            if (b.getBlock().getType() == Material.QUARTZ_ORE && b.getPlayer().getGameMode() == GameMode.SURVIVAL)
            {
                int orequartz = configGetter.getConfig().getInt("quartz");
                configGetter.getConfig().set("quartz", orequartz += 1);
            }
        }
    }
}
