// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    /**
     * Fixed at 256 bytes, so overfilling throws BufferOverflowException; the game's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private final ByteBuffer reader = bytes.duplicate();

    public void writeFloat(float value) { bytes.putFloat(value); }

    public float readFloat() { return reader.getFloat(); }
}
