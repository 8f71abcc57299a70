// Stand-in for the Bukkit API's block.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();
}
