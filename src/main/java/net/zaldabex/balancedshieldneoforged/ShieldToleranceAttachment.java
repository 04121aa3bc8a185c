/*
 * Registers the shield_tolerance attachment type. Each holder starts with a new
 * ShieldToleranceImpl, which is saved through its NBT methods and copied to the new player on
 * death. ATTACHMENT_TYPES must be registered on the mod event bus before TYPE.get() can be used.
 */
package net.zaldabex.balancedshieldneoforged;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ShieldToleranceAttachment {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, Constants.MOD_ID);

    public static final Supplier<AttachmentType<ShieldToleranceImpl>> TYPE =
            ATTACHMENT_TYPES.register("shield_tolerance", () -> AttachmentType.serializable(ShieldToleranceImpl::new)
                    .copyOnDeath()
                    .build());
}
