/*
 * Single-level boot enchantment whose m_5975_ returns true for every enchantment, without the
 * checks in FootEnchant.
 */
package com.sytadex.fyrosfootworks.enchantment.enchantments;

import net.minecraft.world.item.enchantment.Enchantment;

public class PassiveEnchant extends FootEnchant {
    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        return true;
    }
}
