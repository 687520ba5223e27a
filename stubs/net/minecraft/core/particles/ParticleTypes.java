// Stand-in for Minecraft 1.20.1: ParticleTypes, the particle kinds the mod draws.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123759_ = new ParticleOptions("poof");
    public static final ParticleOptions f_123744_ = new ParticleOptions("flame");
}
