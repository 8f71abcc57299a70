/*
 * Keeps eight per-ore counters in the plugin configuration and offers two player commands, one to
 * list them and one to set them all to zero. On enable it registers the ot.track and ot.reset
 * permissions, passes the plugin to ListenerClass, adds a default of 0 for each ore key and saves;
 * on disable it saves again. onCommand reads and writes the same eight keys (diamond, gold, lapis,
 * emerald, coal, iron, rstone, quartz), so a key renamed in one place must be renamed in all
 * three. The counters are shared only through the config object returned by getConfig.
 */
package me.drarodor;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Oretracking extends JavaPlugin {

    //Permissions
    public Permission track = new Permission("ot.track");
    public Permission reset = new Permission("ot.reset");

    public void onEnable()
    {
        //Enable
        getConfig().options().copyDefaults(true);
        new ListenerClass(this);
        PluginManager pm = this.getServer().getPluginManager();
        pm.addPermission(track);
        pm.addPermission(reset);
        this.getLogger().info("OreTracker by Kestrel is up and running!");

        //Config defaults
        getConfig().addDefault("diamond", 0);
        getConfig().addDefault("gold", 0);
        getConfig().addDefault("lapis", 0);
        getConfig().addDefault("emerald", 0);
        getConfig().addDefault("coal", 0);
        getConfig().addDefault("iron", 0);
        getConfig().addDefault("rstone", 0);
        getConfig().addDefault("quartz", 0);

        saveConfig();
    }
    public void onDisable()
    {
        this.getLogger().info("OreTracker by Kestrel is down! Is there an error?");
        // Saving here writes in-memory changes, such as a reset, to the file.
        saveConfig();
    }
    //Commands
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        //Track
        if (cmd.getName().equalsIgnoreCase("ottrack") && sender instanceof Player)
        {
            Player player = (Player) sender;
            // The two permission checks cover both outcomes, so a sender with ot.track sees the
            // list and any other sender gets the red message.
            if (player.hasPermission("ot.track"))
            {
                player.sendMessage(ChatColor.GOLD + "Ore list!");
                // Line colours alternate dark gray and white, and a missing key reads as 0.
                player.sendMessage(ChatColor.DARK_GRAY + "" + getConfig().getInt("diamond") + " diamond ores mined!");
                player.sendMessage(ChatColor.WHITE + "" + getConfig().getInt("gold") + " gold ores mined!");
                player.sendMessage(ChatColor.DARK_GRAY + "" + getConfig().getInt("lapis") + " lapis ores mined!");
                player.sendMessage(ChatColor.WHITE + "" + getConfig().getInt("emerald") + " emerald ores mined!");
                player.sendMessage(ChatColor.DARK_GRAY + "" + getConfig().getInt("coal") + " coal ores mined!");
                player.sendMessage(ChatColor.WHITE + "" + getConfig().getInt("iron") + " iron ores mined!");
                player.sendMessage(ChatColor.DARK_GRAY + "" + getConfig().getInt("rstone") + " redstone ores mined!");
                player.sendMessage(ChatColor.WHITE + "" + getConfig().getInt("quartz") + " quartz ores mined!");
            }
            if (!player.hasPermission("ot.track"))
            {
                player.sendMessage(ChatColor.RED + "Missing required perm: - ot.track");
            }
            // Returning true even after a denial stops Bukkit from also showing the command's
            // usage text.
            return true;
        }
        //Reset
        if (cmd.getName().equalsIgnoreCase("otreset") && sender instanceof Player)
        {
            Player player = (Player) sender;
            if (player.hasPermission("ot.reset"))
            {
                //Reset
                // A reset sets every key to 0 in memory, and the file keeps the old counts until
                // the next save.
                getConfig().set("diamond", 0);
                getConfig().set("gold", 0);
                getConfig().set("lapis", 0);
                getConfig().set("emerald", 0);
                getConfig().set("coal", 0);
                getConfig().set("iron", 0);
                getConfig().set("rstone", 0);
                getConfig().set("quartz", 0);
                player.sendMessage(ChatColor.GREEN + "Ore count reset!");
            }
            if (!player.hasPermission("ot.reset"))
            {
                player.sendMessage(ChatColor.RED + "Missing required perm: - ot.reset");
            }
            return true;
        }
        // Commands sent from the console also reach this line, because both branches above need a
        // Player sender.
        return false;
    }
}
