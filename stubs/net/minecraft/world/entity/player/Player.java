// Stand-in for Minecraft 1.20.1: Player, a living entity with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory;

    public Player(Level level, Inventory inventory) {
        super(new EntityType("player"), level);
        this.inventory = inventory;
    }

    public Inventory m_150109_() { return inventory; }
}
