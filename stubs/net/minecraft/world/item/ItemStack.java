// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean isEmpty() { return getItem == null; }

    /**
     * Throws on EMPTY, whose item is null; the game's empty stack answers false.
     */
    public boolean is(TagKey<Item> tag) { return getItem.tags.contains(tag); }
}
