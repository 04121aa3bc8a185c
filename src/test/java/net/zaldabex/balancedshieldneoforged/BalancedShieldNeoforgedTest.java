/*
 * Drives the mod through Host's typed actions and checks the status line Host.act returns after
 * the last one. Each test gets a new Host and player. Minecraft's singleton, which holds the
 * action bar and task queue, is shared by all tests, and so are Host's one-time registrations.
 * Some tests call the sync payload, attachment loading or the shield block event directly.
 */
package net.zaldabex.balancedshieldneoforged;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Set;

import host.Host;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class BalancedShieldNeoforgedTest {
    private final Host host = new Host();

    /**
     * Returns only the last line's status; with no lines, orElseThrow throws
     * NoSuchElementException.
     */
    private String act(String... lines) {
        return Arrays.stream(lines).map(host::act).reduce((first, last) -> last).orElseThrow();
    }

    /**
     * Each row splits on '|' into ';'-joined actions and an expected status prefix, so trailing
     * fields can be left out. The two axe rows place the cooldown's end between 159 and 160 ticks
     * after the hit.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "lower | tolerance=100.0 lastBlock=0",
            "tick 7;raise shield;hit arrow | tolerance=75.0 lastBlock=7",
            "raise shield;hit sword;hit sword;hit sword | tolerance=0.0 lastBlock=0 health=20.0 blocking=false cooldown=true bar=\"Shield: disabled\" RED",
            "tick 7;raise shield;hit explosion | tolerance=50.0 lastBlock=7",
            "tick 7;raise shield;hit fire | tolerance=100.0 lastBlock=0 health=20.0",
            "raise shield;hit axe;tick 159;raise shield | tolerance=0.0 lastBlock=0 health=20.0 blocking=false cooldown=true",
            "tick 3;raise shield;hit arrow;tick 159 | tolerance=75.0",
            "raise shield;hit axe;tick 160;raise shield | tolerance=100.0 lastBlock=0 health=20.0 blocking=true cooldown=false bar=\"\"",
            "tick 4;raise shield;hit arrow;respawn | tolerance=100.0 lastBlock=0",
            "tick 5;raise shield;hit explosion;reload | tolerance=50.0 lastBlock=5",
            "raise modded;hit sword | tolerance=66.0 lastBlock=0 health=20.0 blocking=true",
            "raise modded;hit axe;raise modded;hit arrow | tolerance=0.0 lastBlock=0 health=15.0 blocking=true",
    })
    void actionsLeaveThePlayer(String actions, String status) {
        String actual = act(actions.split(";"));
        // Passing actual as the message shows the whole status line when the prefix check fails.
        assertTrue(actual.startsWith(status), actual);
    }

    @Test
    void refillSendsEverySecond() {
        act("tick 3", "raise shield", "hit arrow");
        // Makes the client show 100, so the bar stays empty until game time 20 (3 + 16 + 1), when
        // 75% arrives again; with no style set, the status ends in a space.
        PacketDistributor.sendToPlayer(host.player, new SyncTolerancePayload(100.0F));
        assertTrue(act("tick 16").endsWith("bar=\"\" "));
        assertTrue(act("tick 1").endsWith("bar=\"Shield: 75%\" GOLD"));
    }

    @Test
    void missingKeysLoadAsFullAndZero() {
        act("tick 2", "raise shield", "hit arrow");
        // An empty tag must reset the attachment to full tolerance and lastBlock 0.
        host.player.getData(ShieldToleranceAttachment.TYPE.get()).deserializeNBT(null, new CompoundTag());
        assertTrue(act("lower").startsWith("tolerance=100.0 lastBlock=0 "));
    }

    @Test
    void actionBarTruncatesPercent() {
        // 66.9 must print as 66%, not 67%.
        PacketDistributor.sendToPlayer(host.player, new SyncTolerancePayload(66.9F));
        assertTrue(act("lower").endsWith("Shield: 66%\" GOLD"));
    }

    @Test
    void toleranceDecidesBlockingAndDamage() {
        DamageSource fire = new DamageSource(Set.of(), null);
        host.player.startUsingItem(new ItemStack(new Item()));
        assertFalse(host.player.isBlocking());
        act("raise shield");
        // Player's own hurt always returns true, so a false here can only come from the mod.
        assertFalse(host.player.hurt(fire, 5.0F));
        // The void hit bypasses the shield, so all 5 damage lands and health drops from 20 to 15.
        assertTrue(act("hit void").contains(" health=15.0 blocking=true"));
        act("tick 9", "hit axe", "raise modded");
        // The axe hit at game time 9 left tolerance at 0, and the test expects no block and zero
        // blocked damage even with the modded shield raised.
        assertFalse(host.player.isDamageBlocked(fire));
        assertEquals(0.0F, NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(host.player, fire, 5.0F)).getBlockedDamage());
        assertTrue(act("tick 1").startsWith("tolerance=0.0 lastBlock=9 health=15.0"));
    }
}
