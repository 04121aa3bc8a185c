// Stand-in for NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class EntityTickEvent {
    public static class Post extends Event {
        /**
         * This stub holds a LivingEntity, while NeoForge's event holds any Entity.
         */
        private final LivingEntity entity;

        public Post(LivingEntity entity) { this.entity = entity; }

        public LivingEntity getEntity() { return entity; }
    }
}
