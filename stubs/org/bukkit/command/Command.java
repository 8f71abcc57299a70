// Stand-in for the Bukkit API's command, as declared in plugin.yml.
package org.bukkit.command;

public interface Command {
    String getName();
}
