/*
 * Holds the tolerance and the game time of the last block that lowered it, starting at 100 and 0.
 * The setters do no clamping; the event handler keeps the value in 0 to 100 itself. The NBT
 * methods store both values under the keys tolerance and lastBlock. A tag lacking either key reads
 * it back as its starting value, so a missing tag entry gives a full shield.
 */
package net.zaldabex.balancedshieldneoforged;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class ShieldToleranceImpl implements IShieldTolerance, INBTSerializable<CompoundTag> {
    private float tolerance = 100.0f;
    private long lastBlock = 0;

    @Override
    public float getTolerance() {
        return tolerance;
    }

    @Override
    public void setTolerance(float value) {
        this.tolerance = value;
    }

    @Override
    public long getLastBlock() {
        return lastBlock;
    }

    @Override
    public void setLastBlock(long value) {
        this.lastBlock = value;
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        tag.putFloat("tolerance", this.tolerance);
        tag.putLong("lastBlock", this.lastBlock);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        this.tolerance = tag.getFloat("tolerance").orElse(100.0f);
        this.lastBlock = tag.getLong("lastBlock").orElse(0L);
    }
}
