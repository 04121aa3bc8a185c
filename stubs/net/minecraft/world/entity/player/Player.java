// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns(level());
    private final Map<AttachmentType<?>, INBTSerializable<CompoundTag>> attachments = new HashMap<>();

    public Player(Level level) { super(level); }

    @Override
    public boolean hurt(DamageSource source, float amount) { return super.hurt(source, amount); }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public <T extends INBTSerializable<CompoundTag>> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.factory().get());
    }

    /**
     * Writes each registered attachment the player holds under its id, keeping only copyOnDeath
     * types when onDeath is set; the game copies those itself on respawn, without a saved tag.
     */
    public CompoundTag saveAttachments(boolean onDeath) {
        CompoundTag tag = new CompoundTag();
        NeoForgeRegistries.ATTACHMENT_TYPES.forEach((id, type) -> {
            if (attachments.containsKey(type) && (!onDeath || type.keptOnDeath())) tag.put(id.toString(), attachments.get(type).serializeNBT(null));
        });
        return tag;
    }

    public void loadAttachments(CompoundTag tag) {
        NeoForgeRegistries.ATTACHMENT_TYPES.forEach((id, type) -> tag.getCompound(id.toString()).ifPresent(data -> getData(type).deserializeNBT(null, data)));
    }
}
