// Stand-in for Minecraft 1.20.1: Entity, a thing in a level with a position, motion and state.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType type;
    private final Level level;
    public double x, y, z;
    public float f_19789_;
    public double f_19790_, f_19792_;
    public Vec3 deltaMovement = new Vec3(0, 0, 0);
    public Vec3 look = new Vec3(0, 0, 1);
    public boolean onGround = true, underWater;
    public Vec3 stuckSpeedMultiplier;
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20206_() * 0.9; }
    public float m_20205_() { return 0.6F; }
    public float m_20206_() { return 1.8F; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    /**
     * Ignores partialTicks and returns the stored look; Minecraft derives it from rotation.
     */
    public Vec3 m_20252_(float partialTicks) { return look; }
    public boolean m_20096_() { return onGround; }
    public boolean m_5842_() { return underWater; }
    public EntityType m_6095_() { return type; }
    public void m_7601_(BlockState state, Vec3 multiplier) { stuckSpeedMultiplier = multiplier; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Only records the sound here; Minecraft plays it in the level.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { sounds.add(sound); }
}
