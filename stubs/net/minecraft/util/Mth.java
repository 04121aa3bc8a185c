// Stand-in for Minecraft.
package net.minecraft.util;

public class Mth {
    /**
     * When min exceeds max this returns max, where Minecraft's Mth returns min.
     */
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
}
