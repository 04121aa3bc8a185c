// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.Level;

public class ItemCooldowns {
    private final Map<Item, Long> endTimes = new HashMap<>();
    private final Level level;

    public ItemCooldowns(Level level) { this.level = level; }

    /**
     * Compares against level game time; the game's cooldowns count their own ticks.
     */
    public boolean isOnCooldown(ItemStack stack) { return endTimes.getOrDefault(stack.getItem(), 0L) > level.getGameTime(); }

    public void addCooldown(ItemStack stack, int ticks) { endTimes.put(stack.getItem(), level.getGameTime() + ticks); }
}
