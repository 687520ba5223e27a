/*
 * Active boot enchantment whose m_5975_ returns false for every entry in the dash list, itself
 * included, and true for any other enchantment.
 */
package com.sytadex.fyrosfootworks.enchantment.enchantments;

import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;

import net.minecraft.world.item.enchantment.Enchantment;

public class DashEnchant extends FootEnchant {

    public DashEnchant() {
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        return !ModEnchantments.getDashEnchants().contains(ench);
    }
}
