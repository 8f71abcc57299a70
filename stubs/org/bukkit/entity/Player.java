// Stand-in for the Bukkit API's player, as the stand-in server keeps one.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    public boolean op;
    public GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    // A permission made from its name alone is given to operators only.
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }
}
