/*
 * Changes two LivingEntity checks at their start. isBlocking reports true for any living entity
 * using an item in the c:shields tag, so tagged items block the way a shield does. isDamageBlocked
 * returns false for a blocking player whose tolerance is zero, so hits land in full. Every other
 * case falls through to the vanilla logic.
 */
package net.zaldabex.balancedshieldneoforged.mixin;

import net.zaldabex.balancedshieldneoforged.ShieldToleranceAttachment;
import net.zaldabex.balancedshieldneoforged.ShieldToleranceImpl;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to LivingEntity to modify shield blocking behavior.
 * <p>
 * This mixin injects into core blocking methods to:
 * - Allow any item tagged as c:shields to be blocked with.
 * - Prevent blocking if the player's shield tolerance is used up.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    /**
     * Common item tag c:shields; which items it holds is set by data packs, not here.
     */
    private static final TagKey<Item> SHIELDS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "shields"));

    @Inject(method = "isBlocking", at = @At("HEAD"), cancellable = true)
    private void injectIsBlocking(CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        ItemStack useItem = self.getUseItem();

        // This only forces true. Items outside the tag still reach the vanilla check, which can
        // return true on its own.
        if (self.isUsingItem() && !useItem.isEmpty() && useItem.is(SHIELDS)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "isDamageBlocked", at = @At("HEAD"), cancellable = true)
    private void injectIsDamageBlocked(DamageSource source, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity self = (LivingEntity) (Object) this;

        if (self.isBlocking() && self instanceof Player player) {
            ShieldToleranceImpl tolerance = player.getData(ShieldToleranceAttachment.TYPE.get());

            // With tolerance above zero nothing is set, and the vanilla result stands.
            if (tolerance.getTolerance() <= 0) {
                cir.setReturnValue(false);
            }
        }
    }
}
