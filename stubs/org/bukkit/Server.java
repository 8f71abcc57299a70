// Stand-in for a Bukkit server: enables the plugin that plugin.yml names, takes console lines, and disables it on stop.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private JavaPlugin plugin;
    private Map<String, Map<String, String>> commands;

    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        new Server(System.out).run(new Scanner(System.in), new File("plugins"));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void run(Scanner console, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        plugin.onEnable();
        CommandSender consoleSender = out::println;
        while (console.hasNextLine()) {
            String[] words = console.nextLine().trim().split("\\s+");
            if (words[0].equals("stop")) {
                break;
            } else if (words[0].equals("op")) {
                player(words[1]).op = true;
            } else if (words[0].equals("gamemode")) {
                player(words[2]).gameMode = GameMode.valueOf(words[1].toUpperCase());
            } else if (words[0].equals("break")) {
                Material material = Material.valueOf(words[2]);
                BlockBreakEvent event = new BlockBreakEvent(() -> material, player(words[1]));
                event.cancelled = words.length > 3;
                pluginManager.callEvent(event);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                command(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else {
                command(consoleSender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, out));
    }

    private void command(CommandSender sender, String label, String[] args) {
        // Only the lower-cased label is looked up among plugin.yml's commands; unlike Bukkit,
        // aliases and the plugin-name prefix are not matched.
        String name = label.toLowerCase();
        Map<String, String> command = commands.get(name);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, () -> name, label, args)) {
            sender.sendMessage(command.get("usage").replace("<command>", label));
        }
    }
}
