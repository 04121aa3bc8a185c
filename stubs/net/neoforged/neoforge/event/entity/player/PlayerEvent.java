// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class PlayerEvent {
    public static class Clone extends Event {
        private final Player newPlayer;

        /**
         * Only the new player; the game's Clone also carries the original player and whether it
         * was a death.
         */
        public Clone(Player newPlayer) { this.newPlayer = newPlayer; }

        public Player getEntity() { return newPlayer; }
    }
}
