// Stand-in for Minecraft 1.20.1: SweetBerryBushBlock, the target of a mixin.
package net.minecraft.world.level.block;

public class SweetBerryBushBlock {}
