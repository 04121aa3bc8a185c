// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

/**
 * Stores plain Java objects in a HashMap rather than the Tag values the game's CompoundTag holds.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void putFloat(String key, float value) { put(key, value); }

    public void putLong(String key, long value) { put(key, value); }

    public Optional<Float> getFloat(String key) { return Optional.ofNullable((Float) get(key)); }

    public Optional<Long> getLong(String key) { return Optional.ofNullable((Long) get(key)); }

    public Optional<CompoundTag> getCompound(String key) { return Optional.ofNullable((CompoundTag) get(key)); }
}
