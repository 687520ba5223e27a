/*
 * Replaces the vanilla sweet berry bush's entity-inside handler so a player with any Hard Soles
 * enchantment level passes through without slowdown or damage. Other living entities are slowed,
 * except the two entity types excluded by constant. On the server they also take 1.0 damage when
 * the bush is past age 0 and they moved horizontally by at least 0.003 on X or Z.
 */
package com.sytadex.fyrosfootworks.mixin;

import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SweetBerryBushBlock.class)
public class SweetberryBushMixin {
    /**
     * Shadow of the bush's age property, checked below so that age 0 bushes only slow and never
     * damage.
     */
    @Shadow
    @Final
    public static final IntegerProperty f_57244_ = BlockStateProperties.f_61407_;

    /**
     * @reason allow for cancellation
     */
    @Overwrite
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Unlike the source berry handler, exemptions here are two fixed entity types rather than
        // a tag.
        if (pEntity instanceof LivingEntity && pEntity.m_6095_() != EntityType.f_20452_ && pEntity.m_6095_() != EntityType.f_20550_) {
            // Early return means an enchanted player gets neither the slowdown nor the damage
            // check.
            if (pEntity instanceof Player pPlayer && EnchantmentHelper.m_44836_(ModEnchantments.HARD_SOLES_ENCHANT.get(), pPlayer) > 0) return;

            pEntity.m_7601_(pState, new Vec3(0.8F, 0.75D, 0.8F));
            // The server-only check avoids client-side damage. Comparing current X/Z against
            // previous-tick values means standing still or moving only vertically deals nothing.
            if (!pLevel.f_46443_ && (pState.m_61143_(f_57244_) > 0 && (pEntity.f_19790_ != pEntity.m_20185_() || pEntity.f_19792_ != pEntity.m_20189_()))) {
                double movedX = Math.abs(pEntity.m_20185_() - pEntity.f_19790_);
                double movedZ = Math.abs(pEntity.m_20189_() - pEntity.f_19792_);
                if (movedX >= 0.003F || movedZ >= 0.003F) {
                    // Deals a flat 1.0 damage using a source taken from the level's damage
                    // sources.
                    pEntity.m_6469_(pLevel.m_269111_().m_269555_(), 1.0F);
                }
            }

        }
    }

}
