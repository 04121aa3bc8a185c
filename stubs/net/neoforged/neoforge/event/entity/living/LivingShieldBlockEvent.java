// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingShieldBlockEvent extends Event {
    private final LivingEntity entity;
    private final DamageSource source;
    private final float originalBlockedDamage;
    private float blockedDamage;

    /**
     * Holds only damage numbers; the game's event also has a blocked flag and a shield damage
     * value.
     */
    public LivingShieldBlockEvent(LivingEntity entity, DamageSource source, float blockedDamage) {
        this.entity = entity;
        this.source = source;
        this.originalBlockedDamage = blockedDamage;
        this.blockedDamage = blockedDamage;
    }

    public LivingEntity getEntity() { return entity; }

    public DamageSource getDamageSource() { return source; }

    public float getOriginalBlockedDamage() { return originalBlockedDamage; }

    public float getBlockedDamage() { return blockedDamage; }

    public void setBlockedDamage(float blockedDamage) { this.blockedDamage = blockedDamage; }
}
