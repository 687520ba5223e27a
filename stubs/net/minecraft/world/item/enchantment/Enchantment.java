// Stand-in for Minecraft 1.20.1 with Forge 47: Enchantment, with the game's defaults.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public enum Rarity { RARE, VERY_RARE }

    private final Rarity rarity;
    private final EnchantmentCategory category;

    /**
     * Slots are dropped here; Minecraft's Enchantment keeps them for slot lookups.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
    }

    public Rarity m_44699_() { return rarity; }
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean m_44695_(Enchantment other) { return this.m_5975_(other) && other.m_5975_(this); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
}
