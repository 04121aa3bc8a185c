// Stand-in for NeoForge: its own builder.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public record AttachmentType<T extends INBTSerializable<CompoundTag>>(Supplier<T> factory, boolean keptOnDeath) {
    public static <T extends INBTSerializable<CompoundTag>> AttachmentType<T> serializable(Supplier<T> factory) {
        return new AttachmentType<>(factory, false);
    }

    /**
     * Type and builder are one record, so this returns a copy with keptOnDeath set; the game uses
     * a separate Builder.
     */
    public AttachmentType<T> copyOnDeath() { return new AttachmentType<>(factory, true); }

    public AttachmentType<T> build() { return this; }
}
