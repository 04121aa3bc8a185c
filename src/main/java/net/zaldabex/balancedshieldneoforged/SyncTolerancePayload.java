/*
 * Server-to-client packet carrying one float, the player's current tolerance. The stream codec
 * writes and reads only that float. The registration in the mod class ties TYPE's id to the client
 * handler that draws the overlay, so both sides must register it the same way.
 */
package net.zaldabex.balancedshieldneoforged;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncTolerancePayload(float tolerance) implements CustomPacketPayload {
    public static final Type<SyncTolerancePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(Constants.MOD_ID, "sync_tolerance"));

    public static final StreamCodec<RegistryFriendlyByteBuf, SyncTolerancePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.FLOAT, SyncTolerancePayload::tolerance,
                    SyncTolerancePayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
