// Stand-in for Minecraft 1.20.1: DamageSource, what a hit comes from.
package net.minecraft.world.damagesource;

public record DamageSource(String name) {}
