// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
    /**
     * A plain insertion-ordered map; the game's is a Registry.
     */
    public static final Map<ResourceLocation, AttachmentType<?>> ATTACHMENT_TYPES = new LinkedHashMap<>();
}
