// Stand-in for Minecraft 1.20.1: Level, one side's world: its random, damage sources and particles.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final DamageSources damageSources = new DamageSources();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public DamageSources m_269111_() { return damageSources; }
    /**
     * Records the particle on both sides; Minecraft's server level draws none.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
}
