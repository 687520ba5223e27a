// Stand-in for Minecraft 1.20.1: LivingEntity, an entity with health that Forge's damage event sees.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

public class LivingEntity extends Entity {
    public float health = 20;
    public boolean fallFlying;
    public float f_20902_;

    public LivingEntity(EntityType type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    public boolean m_21255_() { return fallFlying; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Unclamped here; Minecraft keeps health at zero or above.
        health -= event.getAmount();
        return true;
    }
}
