/*
 * Replaces the Ars Nouveau source berry bush's entity-inside handler so a player with any level of
 * the Hard Soles enchantment walks through untouched. Any other living entity whose type is not in
 * the berry blacklist tag is slowed. On the server it also takes damage once the bush is past age
 * 0 and the entity has moved horizontally.
 */
package com.sytadex.fyrosfootworks.mixin;

import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;
import com.hollingsworth.arsnouveau.common.block.SourceBerryBush;
import com.hollingsworth.arsnouveau.common.lib.EntityTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(SourceBerryBush.class)
public class SourceberryBushMixin {
    /**
     * Shadow of the bush's age property. It is read below to decide whether the bush is grown
     * enough to hurt.
     */
    @Shadow
    @Final
    public static final IntegerProperty AGE = BlockStateProperties.f_61407_;

    /**
     * @reason allow for cancellation
     */
    @Overwrite
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof LivingEntity && !pEntity.m_6095_().m_204039_(EntityTags.BERRY_BLACKLIST)) {
            // Returning here skips both the slowdown and the damage. Any enchantment level above 0
            // is enough.
            if (pEntity instanceof Player pPlayer && EnchantmentHelper.m_44836_(ModEnchantments.HARD_SOLES_ENCHANT.get(), pPlayer) > 0) return;

            // Scales the entity's movement by 0.8 on X and Z and 0.75 on Y while it is inside the
            // bush.
            pEntity.m_7601_(pState, new Vec3(0.8F, 0.75D, 0.8F));
            // Damage is only dealt on the server and only for age above 0. The X or Z position
            // must also differ from its previous-tick value, so purely vertical motion never
            // hurts.
            if (!pLevel.f_46443_ && (pState.m_61143_(AGE) > 0 && (pEntity.f_19790_ != pEntity.m_20185_() || pEntity.f_19792_ != pEntity.m_20189_()))) {
                double movedX = Math.abs(pEntity.m_20185_() - pEntity.f_19790_);
                double movedZ = Math.abs(pEntity.m_20189_() - pEntity.f_19792_);
                // The 0.003 threshold filters out tiny drift. A move of 0.002 on X and 0 on Z
                // deals no damage, while 0.003 on either axis does.
                if (movedX >= 0.003F || movedZ >= 0.003F) {
                    pEntity.m_6469_(pLevel.m_269111_().m_269555_(), 1.0F);
                }
            }

        }
    }

}
