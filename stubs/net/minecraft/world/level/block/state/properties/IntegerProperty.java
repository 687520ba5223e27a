// Stand-in for Minecraft 1.20.1: IntegerProperty, a whole-number block property.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name) {}
