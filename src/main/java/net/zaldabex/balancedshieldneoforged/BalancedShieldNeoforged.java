/*
 * Tracks a per-player shield tolerance from 0 to 100 on the server. Each shield block lowers it by
 * an amount chosen from the damage source. Reaching zero drops the shield and puts it on cooldown.
 * Eight seconds after the last lowering block, the tolerance refills to 100 at once. The value
 * lives in a saved player attachment, and the server sends it to that player's client, which shows
 * it as an action-bar message. The constructor wires the attachment registry and payloads to the
 * mod bus and the gameplay handlers to the game bus.
 */
package net.zaldabex.balancedshieldneoforged;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod(Constants.MOD_ID)
public class BalancedShieldNeoforged {

    /**
     * Ticks after the last tolerance-lowering block before the full refill; at 20 ticks per second
     * this is 8 seconds.
     */
    private static final long HOLD_DELAY_TICKS = 160;
    /**
     * Shield cooldown, in ticks, set on the block that empties tolerance; also 8 seconds.
     */
    private static final int DISABLE_COOLDOWN_TICKS = 160;

    public BalancedShieldNeoforged(IEventBus modEventBus) {

        // The attachment type must be registered before any handler calls getData with TYPE.get().
        ShieldToleranceAttachment.ATTACHMENT_TYPES.register(modEventBus);

        modEventBus.addListener(this::registerPayloads);

        NeoForge.EVENT_BUS.addListener(this::onShieldBlock);
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, this::onEntityTick);
        NeoForge.EVENT_BUS.addListener(this::onPlayerClone);
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(Constants.MOD_ID).versioned("1");
        registrar.playToClient(
                SyncTolerancePayload.TYPE,
                SyncTolerancePayload.STREAM_CODEC,
                (SyncTolerancePayload payload, IPayloadContext context) -> {
                    // Payload handlers may run off the main client thread, so the HUD and player
                    // reads are queued onto it.
                    context.enqueueWork(() -> {
                        // var, not Player: a server must not load the client-only player class.
                        var clientPlayer = Minecraft.getInstance().player;
                        // The payload carries only the tolerance, so the cooldown state is read
                        // from the client's own cooldown tracker.
                        boolean isCooldownActive = clientPlayer != null && clientPlayer.getCooldowns().isOnCooldown(new ItemStack(Items.SHIELD));

                        MutableComponent component;
                        // The cooldown message wins over the percentage. Tolerance 0 during
                        // cooldown shows "disabled", and 65.9 shows "Shield: 65%" because the cast
                        // truncates.
                        if (isCooldownActive) {
                            component = Component.literal("Shield: disabled").withStyle(ChatFormatting.RED);
                        } else if (payload.tolerance() < 100.0F) {
                            component = Component.literal("Shield: " + (int) payload.tolerance() + "%").withStyle(ChatFormatting.GOLD);
                        } else {
                            // At full tolerance an empty message replaces, and so clears, the
                            // earlier overlay text.
                            component = Component.literal("");
                        }
                        Minecraft.getInstance().gui.setOverlayMessage(component, false);
                    });
                }
        );
    }

    private void onShieldBlock(LivingShieldBlockEvent event) {
        // Only the server side changes tolerance; the client learns of it through the payload.
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            ShieldToleranceImpl tolerance = player.getData(ShieldToleranceAttachment.TYPE.get());
            float oldTolerance = tolerance.getTolerance();

            // With tolerance used up, no damage counts as blocked, so the whole hit passes
            // through.
            if (oldTolerance <= 0) {
                event.setBlockedDamage(0.0F);
                return;
            }

            // Restores the full blocked amount, so a block with tolerance left stops the whole
            // hit.
            event.setBlockedDamage(event.getOriginalBlockedDamage());

            DamageSource source = event.getDamageSource();
            float reduction = 0.0F;

            // Projectiles take 25, so four hits empty a full shield. An axe in the attacker's main
            // hand takes all 100. Other living attackers empty it in three hits: 100 goes to 66
            // with 34, 66 to 33 with 33, then 33 to 0. Explosions with no causing entity take 50,
            // and any other source leaves tolerance unchanged.
            if (source.is(DamageTypeTags.IS_PROJECTILE)) {
                reduction = 25.0F;
            } else if (source.is(DamageTypeTags.IS_PLAYER_ATTACK) || source.getEntity() instanceof LivingEntity) {
                LivingEntity attacker = (LivingEntity) source.getEntity();
                // A player-attack source that has no attacker entity falls through with no
                // reduction.
                if (attacker != null) {
                    if (attacker.getMainHandItem().getItem() instanceof AxeItem) {
                        reduction = 100.0F;
                    } else {
                        // Truncation puts 66.5 in the 33 branch, because it becomes 66, which is
                        // not above 66.
                        int current = (int) oldTolerance;
                        if (current > 66) reduction = 34.0F;
                        else reduction = 33.0F;
                    }
                }
            } else if (source.is(DamageTypeTags.IS_EXPLOSION) && source.getEntity() == null) {
                reduction = 50.0F;
            }

            // Only blocks that lower tolerance restart the refill timer and send an update; blocks
            // that lower nothing leave both alone.
            if (reduction > 0) {
                tolerance.setTolerance(Mth.clamp(oldTolerance - reduction, 0.0F, 100.0F));
                tolerance.setLastBlock(player.level().getGameTime());

                // Acts only on the block that brings tolerance to zero: the shield is lowered and
                // put on cooldown, which the client overlay then reports as disabled.
                if (oldTolerance > 0.0F && tolerance.getTolerance() <= 0.0F) {
                    player.stopUsingItem();
                    player.getCooldowns().addCooldown(new ItemStack(Items.SHIELD), DISABLE_COOLDOWN_TICKS);
                }

                if (player instanceof ServerPlayer sp) {
                    PacketDistributor.sendToPlayer(sp, new SyncTolerancePayload(tolerance.getTolerance()));
                }
            }
        }
    }

    /**
     * Runs after every entity tick, but only server-side players are handled.
     */
    private void onEntityTick(EntityTickEvent.Post event) {
        if (event.getEntity().level().isClientSide()) return;

        if (event.getEntity() instanceof Player player) {
            ShieldToleranceImpl tolerance = player.getData(ShieldToleranceAttachment.TYPE.get());
            long currentTime = player.level().getGameTime();
            // After a clone, lastBlock is 0, so this difference is large and a partial tolerance
            // refills on the next tick.
            long timeSinceLastBlock = currentTime - tolerance.getLastBlock();

            if (tolerance.getTolerance() < 100.0F) {
                // While tolerance is below full, it is resent every 20 game ticks to keep the
                // overlay and its cooldown text current.
                if (currentTime % 20 == 0 && player instanceof ServerPlayer sp) {
                    PacketDistributor.sendToPlayer(sp, new SyncTolerancePayload(tolerance.getTolerance()));
                }

                // The refill is all at once. For example, a block at game time 1000 restores 100
                // at 1160.
                if (timeSinceLastBlock >= HOLD_DELAY_TICKS) {
                    tolerance.setTolerance(100.0F);

                    if (player instanceof ServerPlayer sp) {
                        PacketDistributor.sendToPlayer(sp, new SyncTolerancePayload(100.0F));
                    }
                }
            }
        }
    }

    /**
     * Fires when a player entity is replaced, for example on respawn. It overrides the value kept
     * by copyOnDeath with a full tolerance and a cleared timer.
     */
    private void onPlayerClone(PlayerEvent.Clone event) {
        ShieldToleranceImpl newTolerance = event.getEntity().getData(ShieldToleranceAttachment.TYPE.get());
        newTolerance.setTolerance(100.0F);
        newTolerance.setLastBlock(0L);
    }
}
