// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;

/**
 * Carries its own tag set; the game's is() asks the source's damage type.
 */
public record DamageSource(Set<TagKey<DamageSource>> tags, LivingEntity getEntity) {
    public boolean is(TagKey<DamageSource> tag) { return tags.contains(tag); }
}
