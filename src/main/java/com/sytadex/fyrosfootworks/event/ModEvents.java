/*
 * Handles game events for the boot enchantments in three nested subscriber classes. The first
 * cancels trampling or damage for the passive enchantments. The second is client-only:
 * onDashKeyPress reads enchantment levels and pushes the local player, while onClientTick counts
 * down the shared static cooldowns and clears the flags and charges that the key handler consumes.
 * The third registers the dash key mapping on the mod bus.
 */
package com.sytadex.fyrosfootworks.event;

import com.sytadex.fyrosfootworks.client.keybind.DashKeybind;
import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;
import com.sytadex.fyrosfootworks.util.FyrosUtils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ModEvents {

    @Mod.EventBusSubscriber(modid = "fyrosfootworks")
    public static class ModEventsHandler {
        /**
         * Only players are covered, so any other entity still tramples; a soft feet level of one
         * is enough to cancel.
         */
        @SubscribeEvent
        public static void onTrampleCrops(BlockEvent.FarmlandTrampleEvent event) {
            if (event.getEntity() instanceof Player player &&
            EnchantmentHelper.m_44836_(ModEnchantments.SOFT_FEET_ENCHANT.get(), player) > 0) event.setCanceled(true);
        }

        /**
         * The source is compared by reference, so only that exact DamageSource instance is
         * cancelled, at any hard soles level above zero.
         */
        @SubscribeEvent
        public static void onCactusDamage(LivingDamageEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;

            int bootsLevel = EnchantmentHelper.m_44836_(ModEnchantments.HARD_SOLES_ENCHANT.get(), player);
            DamageSource source = event.getSource();
            if (bootsLevel > 0 &&
                    source == player.m_9236_().m_269111_().m_269325_())
                event.setCanceled(true);
        }

        /**
         * Acts only on the server-side player, and only when the incoming amount is at least the
         * m_21223_ value; the damage source is not inspected. With 4.0 from m_21223_, a 4.0 hit
         * triggers it and a 3.5 hit does not.
         */
        @SubscribeEvent
        public static void onTakeLethalFallDamage(LivingDamageEvent event) {
            final int BOOTSLOT = 0;
            if (!event.getEntity().m_9236_().m_5776_() &&
                    event.getEntity() instanceof ServerPlayer player &&
                    EnchantmentHelper.m_44836_(ModEnchantments.PHOENIX_DIVE_ENCHANT.get(), player) > 0 &&
                    event.getAmount() >= player.m_21223_()) {
                FyrosUtils.cPlaySound(player, SoundEvents.f_11874_, 1.0F, 1.0F);
                FyrosUtils.spawnFireRing(player);
                // The amount is zeroed rather than the event cancelled, and the steps that follow
                // rewrite the boots without phoenix dive, so each application saves the player
                // once.
                event.setAmount(0);
                //Get the enchantments from the boots
                Map<Enchantment, Integer> enchants =
                        player.m_150109_().m_36052_(BOOTSLOT).getAllEnchantments();
                //Remove Phoenix Dive
                enchants.remove(ModEnchantments.PHOENIX_DIVE_ENCHANT.get());
                //Replace the old enchantments with the new ones
                EnchantmentHelper.m_44865_(enchants, player.m_150109_().m_36052_(BOOTSLOT));
            }
        }
    }

    /**
     * Client-only game-bus handlers whose state lives in static fields shared by the tick and key
     * handlers: one set per client, not per player.
     */
    @Mod.EventBusSubscriber(modid = "fyrosfootworks", value = Dist.CLIENT)
    public static class ClientModEventsHandler {
        /**
         * Ticks until dash or stride can fire again; set by whichever of the two fired and lowered
         * by one each client tick.
         */
        public static int dashCooldown = 0;
        /**
         * Set only by a hop made while m_20096_ is true; an air hop leaves it unchanged.
         */
        public static int hopCooldown = 0;
        public static int dashBoosts = 0;

        /**
         * Each flag allows one launch or hop until the tick handler sees m_20096_ true and clears
         * it.
         */
        public static boolean hasLaunched = false;
        public static boolean hasHopped = false;

        public static boolean isWearingElytra(Player player) {
            return player.m_150109_().m_36052_(2).m_41720_() == Items.f_42741_;
        }

        public static boolean isWearingBoots(Player player) {
            return player.m_150109_().m_36052_(0) != ItemStack.f_41583_;
        }

        /**
         * Spawns 20 particles. Each axis offset is m_188501_ times twice the width minus the
         * width, so a draw of 0.5 lands on the player's axis; the spread, m_188583_ times 0.02, is
         * the particle velocity and, times 10, is subtracted from the position.
         */
        public static void spawnDashParticles(Level world, Player player) {
            for(int i = 0; i < 20; i++) {
                double spreadX = world.f_46441_.m_188583_() * 0.02D;
                double spreadY = world.f_46441_.m_188583_() * 0.02D;
                double spreadZ = world.f_46441_.m_188583_() * 0.02D;
                world.m_7106_(ParticleTypes.f_123759_, player.m_20185_() + world.f_46441_.m_188501_() * player.m_20205_() * 2.0F - player.m_20205_() - spreadX * 10.0D,
                        player.m_20186_() + world.f_46441_.m_188501_() * player.m_20206_() - spreadY * 10.0D,
                        player.m_20189_() + world.f_46441_.m_188501_() * player.m_20205_() * 2.0F - player.m_20205_() - spreadZ * 10.0D,
                        spreadX, spreadY, spreadZ);
            }
        }

        /**
         * Runs in the END phase only while a local player exists; a 30-tick dash cooldown is ready
         * 30 ticks later.
         */
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END && Minecraft.m_91087_().f_91074_ != null) {
                if (dashCooldown > 0) dashCooldown--;
                if (hopCooldown > 0) hopCooldown--;
                if (hasHopped && Minecraft.m_91087_().f_91074_.m_20096_()) hasHopped = false;
                if (hasLaunched && Minecraft.m_91087_().f_91074_.m_20096_()) hasLaunched = false;
                // Refills charges up to the boost level only while m_20096_ is true, and only
                // upward; a count already at or above the level is kept.
                if (dashBoosts < EnchantmentHelper.m_44836_(ModEnchantments.BOOST_ENCHANT.get(), Minecraft.m_91087_().f_91074_) &&
                        Minecraft.m_91087_().f_91074_.m_20096_())
                    dashBoosts = EnchantmentHelper.m_44836_(ModEnchantments.BOOST_ENCHANT.get(), Minecraft.m_91087_().f_91074_);
            }
        }

        /**
         * Runs on every key event while DASH_KEY's m_90859_ is true. The five abilities are tried
         * in a fixed order, and more than one may fire on a single press; nothing fires without
         * boots.
         */
        @SubscribeEvent
        public static void onDashKeyPress(InputEvent.Key event) {
            if (DashKeybind.DASH_KEY.m_90859_() && Minecraft.m_91087_().f_91074_ != null) {
                LocalPlayer player = Minecraft.m_91087_().f_91074_;
                Level world = player.m_9236_();

                if(isWearingBoots(player)) {
                    int dashLevel = EnchantmentHelper.m_44836_(ModEnchantments.DASH_ENCHANT.get(), player);
                    int strideLevel = EnchantmentHelper.m_44836_(ModEnchantments.STRIDE_ENCHANT.get(), player);
                    int launchLevel = EnchantmentHelper.m_44836_(ModEnchantments.LAUNCH_ENCHANT.get(), player);
                    int boostLevel = EnchantmentHelper.m_44836_(ModEnchantments.BOOST_ENCHANT.get(), player);
                    int hopLevel = EnchantmentHelper.m_44836_(ModEnchantments.HOP_ENCHANT.get(), player);

                    // Replaces the horizontal movement with the look vector's x and z and keeps
                    // the current vertical velocity. The cooldown that follows is 50 ticks at
                    // level 1 and 30 at level 3.
                    if (dashCooldown <= 0 && dashLevel > 0 && player.f_20902_ != 0 &&
                            !player.m_5842_()) {
                        spawnDashParticles(world, player);
                        Vec3 playerLook = player.m_20252_(1.0F);
                        Vec3 pushVec = new Vec3(playerLook.m_7096_(),
                                player.m_20184_().m_7098_(),
                                playerLook.m_7094_());
                        player.m_20256_(pushVec);
                        if (world.m_5776_()) {
                            player.m_5496_(SoundEvents.f_12230_, 1.0F, 2.0F);
                        }
                        dashCooldown = 60 - (10 * dashLevel);
                    }

                    // Checked after dash against the same cooldown, so a press that just fired
                    // dash never fires stride as well.
                    if (dashCooldown <= 0 && strideLevel > 0 && player.f_20902_ != 0 &&
                            !player.m_5842_()) {
                        spawnDashParticles(world, player);
                        Vec3 playerLook = player.m_20252_(1.0F);
                        // The horizontal push is the look component times 1 + level/5; at level 3
                        // a look x of 0.5 becomes 0.5 + 1.5/5 = 0.8.
                        Vec3 pushVec = new Vec3(
                                playerLook.m_7096_() + (playerLook.m_7096_() * strideLevel) / 5.0,
                                player.m_20184_().m_7098_(),
                                playerLook.m_7094_() + (playerLook.m_7094_() * strideLevel) / 5.0);
                        player.m_20256_(pushVec);
                        if (world.m_5776_()) {
                            player.m_5496_(SoundEvents.f_12230_, 1.0F, 2.0F);
                        }
                        dashCooldown = 50;
                    }
                    // Scales all three look components by 1 + level/2, so level 2 doubles them;
                    // hasLaunched then blocks a second launch until the flag is cleared.
                    if (isWearingElytra(player) && !hasLaunched && launchLevel > 0 && player.m_21255_()) {
                        spawnDashParticles(world, player);
                        Vec3 playerLook = player.m_20252_(1.0F);
                        Vec3 pushVec = new Vec3(
                                playerLook.m_7096_() + (playerLook.m_7096_() * launchLevel) / 2.0,
                                playerLook.m_7098_() + (playerLook.m_7098_() * launchLevel) / 2.0,
                                playerLook.m_7094_() + (playerLook.m_7094_() * launchLevel) / 2.0);
                        player.m_20256_(pushVec);
                        if (world.m_5776_()) {
                            player.m_5496_(SoundEvents.f_12230_, 1.0F, 2.0F);
                        }
                        hasLaunched = true;
                    }
                    // Independent of launch, so both can run on one press; each push is the look
                    // vector times 1.1 and spends one charge.
                    if (isWearingElytra(player) && boostLevel > 0 && dashBoosts > 0 && player.m_21255_()) {
                        spawnDashParticles(world, player);
                        Vec3 playerLook = player.m_20252_(1.0F);
                        Vec3 pushVec = new Vec3(
                                playerLook.m_7096_() * 1.1D,
                                playerLook.m_7098_() * 1.1D,
                                playerLook.m_7094_() * 1.1D);
                        player.m_20256_(pushVec);
                        if (world.m_5776_()) {
                            player.m_5496_(SoundEvents.f_12230_, 1.0F, 2.0F);
                        }
                        dashBoosts--;
                    }
                    // Adds hopLevel / 2.0F to the vertical velocity; the float division gives 0.5
                    // at level 1 and 1.5 at level 3.
                    if (!hasHopped && hopCooldown <= 0 && hopLevel > 0 && !player.m_21255_()) {
                        spawnDashParticles(world, player);
                        Vec3 pushVec = new Vec3(
                                player.m_20184_().m_7096_(),
                                player.m_20184_().m_7098_() + (hopLevel / 2.0F),
                                player.m_20184_().m_7094_());
                        // On the ground the hop starts a 50-tick cooldown; in the air it instead
                        // clears the fall distance.
                        if (player.m_20096_()) {
                            player.m_20256_(pushVec);
                            hopCooldown = 50;
                        } else {
                            player.m_20256_(pushVec);
                            player.f_19789_ = 0.0F;
                        }

                        if (world.m_5776_()) {
                            player.m_5496_(SoundEvents.f_12230_, 1.0F, 2.0F);
                        }
                        // Blocks a further hop until the flag is cleared, including after an air
                        // hop, which sets no cooldown.
                        hasHopped = true;
                    }
                }
            }
        }
    }

    /**
     * Key mappings are registered on the mod event bus, so this registration sits in its own class
     * for that bus.
     */
    @Mod.EventBusSubscriber(modid = "fyrosfootworks", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModBusEventsHandler {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(DashKeybind.DASH_KEY);
        }
    }
}
