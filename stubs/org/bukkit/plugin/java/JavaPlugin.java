// Stand-in for the Bukkit API's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private Logger logger;
    private File configFile;
    private FileConfiguration config;

    public void init(Server server, String name, File dataFolder) {
        this.server = server;
        logger = Logger.getLogger(name);
        configFile = new File(dataFolder, "config.yml");
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        // Unlike Bukkit, no default config.yml from the plugin jar is read; only the data folder's
        // file is loaded.
        if (config == null) {
            config = new FileConfiguration();
            config.load(configFile);
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
