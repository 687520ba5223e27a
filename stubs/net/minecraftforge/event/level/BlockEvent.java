// Stand-in for Forge 47: BlockEvent; FarmlandTrampleEvent is posted when an entity lands on farmland; cancelable.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class FarmlandTrampleEvent extends BlockEvent {
        private final Entity entity;

        /**
         * Forge's event also carries the level, position, block state and fall distance; this stub
         * keeps only the entity.
         */
        public FarmlandTrampleEvent(Entity entity) { this.entity = entity; }

        public Entity getEntity() { return entity; }
    }
}
