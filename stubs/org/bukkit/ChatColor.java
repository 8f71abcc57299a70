// Stand-in for the Bukkit API's chat colours: each prints as the section sign and its code.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), DARK_GRAY('8'), WHITE('f'), RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
