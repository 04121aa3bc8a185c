// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.tags.TagKey;

public class Item {
    /**
     * Tags are a mutable set on the item; the game reads them from registry tags.
     */
    public final Set<TagKey<Item>> tags = new HashSet<>();
}
