/*
 * Shared base for the mod's boot enchantments: rare, in the feet armor category, active in the
 * feet slot, with overrides for level numbers and for which stacks and enchantments are accepted.
 */
package com.sytadex.fyrosfootworks.enchantment.enchantments;

import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FootEnchant extends Enchantment {

    protected FootEnchant() {
        super(Rarity.RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        return pEnchantmentLevel * 12;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return this.m_6183_(pEnchantmentLevel) + 20;
    }

    /**
     * Narrows the superclass result by rejecting every enchantment this mod registers, this one
     * included.
     */
    @Override
    protected boolean m_5975_(Enchantment ench) {
        return super.m_5975_(ench) && !ModEnchantments.getModEnchants().contains(ench);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor
                && armor.m_40402_() == EquipmentSlot.FEET;
    }
}
