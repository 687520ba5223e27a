// Stand-in for Minecraft 1.20.1: Inventory, here only the armor slots (0 feet, 1 legs, 2 chest, 3 head).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] armor = new ItemStack[4];

    public Inventory() { Arrays.fill(armor, ItemStack.f_41583_); }

    public ItemStack m_36052_(int slot) { return armor[slot]; }
}
