// Stand-in for Minecraft 1.20.1: TagKey, a named tag holding the members the game's data gives it.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(String name, Set<T> members) {}
