// Stand-in for the Bukkit API's permission, made from its name.
package org.bukkit.permissions;

public class Permission {
    public Permission(String name) {
    }
}
