// Stand-in for Minecraft.
package net.minecraft.world.level;

public class Level {
    public long gameTime;

    /**
     * Always false here; the game's client-side levels answer true.
     */
    public boolean isClientSide() { return false; }

    public long getGameTime() { return gameTime; }
}
