// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

public class LivingEntity {
    private final Level level;
    private ItemStack useItem = ItemStack.EMPTY;
    public ItemStack mainHandItem = ItemStack.EMPTY;
    public float health = 20.0F;

    public LivingEntity(Level level) { this.level = level; }

    public Level level() { return level; }

    public ItemStack getMainHandItem() { return mainHandItem; }

    public ItemStack getUseItem() { return useItem; }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public void startUsingItem(ItemStack stack) { useItem = stack; }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; }

    /**
     * Only Items.SHIELD blocks, and from the moment it is raised; the game also waits a short use
     * delay.
     */
    public boolean isBlocking() { return isUsingItem() && useItem.getItem() == Items.SHIELD; }

    public boolean isDamageBlocked(DamageSource source) { return isBlocking() && !source.is(DamageTypeTags.BYPASSES_SHIELD); }

    /**
     * Applies no shield wear and no axe cooldown on a block, both of which the game applies.
     */
    public boolean hurtServer(DamageSource source, float amount) {
        if (isDamageBlocked(source)) amount -= NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, source, amount)).getBlockedDamage();
        return hurt(source, amount);
    }

    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        return true;
    }
}
