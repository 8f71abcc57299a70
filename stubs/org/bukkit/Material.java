// Stand-in for the Bukkit API's block materials: the ores the plugin counts, and stone.
package org.bukkit;

public enum Material {
    DIAMOND_ORE, GOLD_ORE, LAPIS_ORE, EMERALD_ORE, COAL_ORE, IRON_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, QUARTZ_ORE, STONE
}
