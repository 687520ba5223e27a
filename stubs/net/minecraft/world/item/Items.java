// Stand-in for Minecraft 1.20.1: Items, the one vanilla item the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42741_ = new Item();
}
