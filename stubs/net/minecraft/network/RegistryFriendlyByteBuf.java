// Stand-in for Minecraft.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readerIndex;

    public void writeFloat(float value) { bytes.putFloat(value); }

    public float readFloat() {
        float value = bytes.getFloat(readerIndex);
        readerIndex += Float.BYTES;
        return value;
    }
}
