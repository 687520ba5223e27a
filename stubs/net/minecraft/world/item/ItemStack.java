// Stand-in for Minecraft 1.20.1 with Forge 47: ItemStack, an item with its enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; }

    /**
     * Gives null for the empty stack; Minecraft gives air.
     */
    public Item m_41720_() { return item; }

    public Map<Enchantment, Integer> getAllEnchantments() { return new LinkedHashMap<>(enchantments); }
}
