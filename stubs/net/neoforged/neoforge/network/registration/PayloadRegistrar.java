// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Consumer<CustomPacketPayload>> CHANNELS = new HashMap<>();

    public PayloadRegistrar versioned(String version) { return this; }

    /**
     * Each send encodes into a fresh buffer and decodes it back at once, and enqueueWork only
     * queues onto Minecraft's task list, instead of crossing a connection.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        CHANNELS.put(type.id(), payload -> {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer), Minecraft.getInstance().tasks::add);
        });
        return this;
    }
}
