// Stand-in for Minecraft 1.20.1: DamageSources, one level's damage sources, the same instance on every call.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource cactus = new DamageSource("cactus");
    private final DamageSource sweetBerryBush = new DamageSource("sweetBerryBush");

    public DamageSource m_269325_() { return cactus; }

    public DamageSource m_269555_() { return sweetBerryBush; }
}
