// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

public class DamageTypeTags {
    public static final TagKey<DamageSource> IS_PROJECTILE = create("is_projectile");
    public static final TagKey<DamageSource> IS_PLAYER_ATTACK = create("is_player_attack");
    public static final TagKey<DamageSource> IS_EXPLOSION = create("is_explosion");
    public static final TagKey<DamageSource> BYPASSES_SHIELD = create("bypasses_shield");

    private static TagKey<DamageSource> create(String name) {
        // The registry is null here; the game keys these tags to the damage type registry.
        return TagKey.create(null, ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
