/*
 * Accessors for the shield tolerance and the game time of the last block that lowered it.
 */
package net.zaldabex.balancedshieldneoforged;

public interface IShieldTolerance {
    float getTolerance();
    void setTolerance(float value);

    long getLastBlock();
    void setLastBlock(long value);
}
