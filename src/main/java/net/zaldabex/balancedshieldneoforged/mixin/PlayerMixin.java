package net.zaldabex.balancedshieldneoforged.mixin;

import net.zaldabex.balancedshieldneoforged.ShieldToleranceAttachment;
import net.zaldabex.balancedshieldneoforged.ShieldToleranceImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to Player to modify shield blocking behavior.
 * <p>
 * This mixin injects into hurt to:
 * - Negate damage that the shield blocks while tolerance remains.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {

    /**
     * While the shield blocks this damage with tolerance above zero, hurt returns false before any
     * damage is applied. Other damage, and any at zero tolerance, takes the vanilla path.
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void injectHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;

        if (player.isDamageBlocked(source)) {
            ShieldToleranceImpl tolerance = player.getData(ShieldToleranceAttachment.TYPE.get());

            if (tolerance.getTolerance() > 0) {
                cir.setReturnValue(false);
            }
        }
    }
}
