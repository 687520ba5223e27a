// Stand-in for Minecraft 1.20.1: EnchantmentHelper, enchantment levels on stacks and worn armor.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /**
     * Reads every armor slot, players only; Minecraft reads the enchantment's own slots.
     */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int level = 0;
        if (entity instanceof Player player)
            for (ItemStack stack : player.m_150109_().armor) level = Math.max(level, stack.enchantments.getOrDefault(enchantment, 0));
        return level;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments.clear();
        stack.enchantments.putAll(enchantments);
    }
}
