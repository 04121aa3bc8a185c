// Stand-in for the game and its mod loader: loads the mod and plays typed actions.
package host;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.zaldabex.balancedshieldneoforged.*;

public class Host {
    static final Item MODDED_SHIELD = new Item();
    public final Level level = new Level();
    public ServerPlayer player;

    static {
        if (!MixinAgent.modsToml("modId").contains(BalancedShieldNeoforged.class.getAnnotation(Mod.class).value())) throw new IllegalStateException("no such mod");
        IEventBus modBus = BusBuilder.builder().build();
        new BalancedShieldNeoforged(modBus);
        // Only these two loading events are posted, once each, on the mod bus; the game's loader
        // fires many more.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        MODDED_SHIELD.tags.add(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", "shields")));
    }

    public Host() { Minecraft.getInstance().player = player = new ServerPlayer(level); }

    public static void main(String[] args) {
        Host host = new Host();
        System.out.println(host.act("help"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(host.act(in.nextLine().trim()));
    }

    public String act(String line) {
        if (line.matches("raise (shield|modded)")) {
            ItemStack stack = new ItemStack(line.endsWith("shield") ? Items.SHIELD : MODDED_SHIELD);
            if (!player.getCooldowns().isOnCooldown(stack)) player.startUsingItem(stack);
        } else if (line.equals("lower")) {
            player.stopUsingItem();
        } else if (line.matches("hit (arrow|axe|sword|explosion|fire|void)")) {
            LivingEntity attacker = line.matches(".*(arrow|axe|sword)") ? new LivingEntity(level) : null;
            Set<TagKey<DamageSource>> tags = line.endsWith("arrow") ? Set.of(DamageTypeTags.IS_PROJECTILE) : line.endsWith("explosion") ? Set.of(DamageTypeTags.IS_EXPLOSION) : line.endsWith("void") ? Set.of(DamageTypeTags.BYPASSES_SHIELD) : Set.of();
            if (line.endsWith("axe")) attacker.mainHandItem = new ItemStack(new AxeItem());
            player.hurtServer(new DamageSource(tags, attacker), 5.0F);
        } else if (line.matches("tick \\d{1,6}")) {
            for (int i = Integer.parseInt(line.substring(5)); i > 0; i--) {
                level.gameTime++;
                // Each tick posts the tick event for the player alone and then drains the client
                // task queue on the same thread, where the game runs client and server apart.
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(player));
                Minecraft.getInstance().runAllTasks();
            }
        } else if (line.matches("respawn|reload")) {
            ServerPlayer next = new ServerPlayer(level);
            // Respawn carries over only attachments kept on death and then posts Clone; reload
            // carries over all of them plus health.
            next.loadAttachments(player.saveAttachments(line.equals("respawn")));
            if (line.equals("respawn")) NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(next));
            else next.health = player.health;
            Minecraft.getInstance().player = player = next;
        } else {
            return "usage: raise shield|modded, lower, hit arrow|axe|sword|explosion|fire|void, tick N, respawn, reload";
        }
        Minecraft.getInstance().runAllTasks();
        ShieldToleranceImpl tolerance = player.getData(ShieldToleranceAttachment.TYPE.get());
        MutableComponent bar = (MutableComponent) Minecraft.getInstance().gui.overlayMessage;
        return String.format("tolerance=%s lastBlock=%d health=%s blocking=%s cooldown=%s bar=\"%s\" %s", tolerance.getTolerance(), tolerance.getLastBlock(), player.health,
                player.isBlocking(), player.getCooldowns().isOnCooldown(new ItemStack(Items.SHIELD)), bar.getString(), Objects.toString(bar.style, ""));
    }
}
