/*
 * Drives the mod end to end: each test feeds Game.handle script lines such as "boots dash 2",
 * "move 1 ground", "tick 60" or "key" through play. It then checks registry entries, health,
 * motion, particles, sounds or event results. start runs before every test, so no test relies on
 * another's leftovers. The number of sounds the client player hears counts the abilities that
 * fired.
 */
package com.sytadex.fyrosfootworks;

import static com.sytadex.fyrosfootworks.enchantment.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.common.lib.EntityTags;
import com.sytadex.fyrosfootworks.client.keybind.DashKeybind;
import com.sytadex.fyrosfootworks.enchantment.enchantments.DashEnchant;
import com.sytadex.fyrosfootworks.enchantment.enchantments.PassiveEnchant;
import com.sytadex.fyrosfootworks.mixin.SourceberryBushMixin;
import com.sytadex.fyrosfootworks.mixin.SweetberryBushMixin;
import com.sytadex.fyrosfootworks.util.FyrosUtils;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import standin.Game;

class FootworksTest {
    static final BlockPos POS = new BlockPos(0, 0, 0);

    @BeforeEach
    void start() throws Exception {
        Game.load();
        // All four armor slots get the empty stack, so enchantments put on by a previous test no
        // longer count.
        Arrays.fill(Game.serverPlayer.m_150109_().armor, ItemStack.f_41583_);
        play("move 0 ground", "look 1 0 0", "tick 60");
        Game.serverPlayer.health = 20;
        Game.clientPlayer.m_20256_(new Vec3(0, 0, 0));
        Game.state();
    }

    /** Plays the lines in the stand-in game and returns how many sounds the client player heard. */
    static int play(String... lines) {
        // Taking the difference instead of the list size lets tests chain calls; sounds from
        // earlier steps are not counted.
        int before = Game.clientPlayer.sounds.size();
        for (String line : lines) Game.handle(line);
        return Game.clientPlayer.sounds.size() - before;
    }

    static BlockState age(int age) { return new BlockState(Map.of(BlockStateProperties.f_61407_, age)); }

    static LivingEntity movedFox() {
        LivingEntity fox = new LivingEntity(EntityType.f_20452_, Game.serverLevel);
        // Setting x to 1 while the old x field f_19790_ stays 0 makes the fox appear to have moved
        // this tick.
        fox.x = 1;
        return fox;
    }

    // 1. Load
    @Test
    void loadRegistersTheEnchantmentsAndTheDashKey() {
        // The first five ids are the active dash group and must be DashEnchant; the last three
        // must be PassiveEnchant, and the index check below picks which.
        List<String> ids = List.of("dash", "stride", "launch", "boost", "hop", "soft_feet", "hard_soles", "phoenix_dive");
        for (String id : ids) {
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("fyrosfootworks", id));
            assertInstanceOf((Class<?>) (ids.indexOf(id) < 5 ? DashEnchant.class : PassiveEnchant.class), enchantment, id);
        }
        assertEquals(List.of(DashKeybind.DASH_KEY), Game.KEY_MAPPINGS);
        assertEquals(GLFW.GLFW_KEY_R, DashKeybind.DASH_KEY.keyCode);
        assertEquals("key.category.fyrosfootworks.footworks", DashKeybind.DASH_KEY.category);
    }

    // 2. Enchantment rules
    @Test
    void dashGroupExcludesItselfWhilePassivesAndOutsideEnchantmentsGoWithAll() {
        List<Enchantment> dashGroup = List.of(DASH_ENCHANT.get(), STRIDE_ENCHANT.get(), LAUNCH_ENCHANT.get(), BOOST_ENCHANT.get(), HOP_ENCHANT.get());
        // Every pair in the dash group, an enchantment with itself included, is incompatible, so
        // one pair of boots can hold just one active ability.
        for (Enchantment a : dashGroup)
            for (Enchantment b : dashGroup) assertFalse(a.m_44695_(b));
        Enchantment outside = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, new EquipmentSlot[]{EquipmentSlot.FEET}) {};
        // Passives must combine with dash both ways and with phoenix dive. Dash and passives must
        // also combine with an outside enchantment that keeps the default rule.
        for (Enchantment passive : List.of(SOFT_FEET_ENCHANT.get(), HARD_SOLES_ENCHANT.get()))
            assertTrue(passive.m_44695_(DASH_ENCHANT.get()) && DASH_ENCHANT.get().m_44695_(passive) && passive.m_44695_(PHOENIX_DIVE_ENCHANT.get()));
        assertTrue(DASH_ENCHANT.get().m_44695_(outside) && SOFT_FEET_ENCHANT.get().m_44695_(outside));
    }

    @Test
    void levelsCostsRarityAndTheTable() {
        assertEquals(3, HOP_ENCHANT.get().m_6586_());
        assertEquals(1, SOFT_FEET_ENCHANT.get().m_6586_());
        // Dash at level 2 must cost 24 to 44, not the default 1 + 2 * 10 = 21 to 21 + 5 = 26, so
        // DashEnchant overrides both costs.
        assertEquals(24, DASH_ENCHANT.get().m_6183_(2));
        assertEquals(44, DASH_ENCHANT.get().m_6175_(2));
        assertEquals(Enchantment.Rarity.VERY_RARE, PHOENIX_DIVE_ENCHANT.get().m_44699_());
        assertEquals(Enchantment.Rarity.RARE, HARD_SOLES_ENCHANT.get().m_44699_());
        assertTrue(DASH_ENCHANT.get().canApplyAtEnchantingTable(new ItemStack(new ArmorItem(EquipmentSlot.FEET))));
        assertFalse(DASH_ENCHANT.get().canApplyAtEnchantingTable(new ItemStack(Items.f_42741_)));
    }

    // 3. Soft Feet
    @Test
    void softFeetKeepsFarmlandFromBeingTrampled() {
        // post returns true when a listener cancels; trampling goes ahead without boots and is
        // canceled once soft feet is worn.
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(Game.serverPlayer)));
        play("boots soft_feet 1");
        assertTrue(MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(Game.serverPlayer)));
    }

    // 4. Hard Soles and cactus
    @Test
    void hardSolesCancelsOnlyTheLevelsCactusDamage() {
        // Cactus takes 20 to 18, and with hard soles a second cactus hit leaves 18. A 2-point fall
        // still brings 18 to 16, so only cactus damage is canceled.
        play("hurt cactus 2");
        assertEquals(18, Game.serverPlayer.m_21223_());
        play("boots hard_soles 1", "hurt cactus 2");
        assertEquals(18, Game.serverPlayer.m_21223_());
        play("hurt fall 2");
        assertEquals(16, Game.serverPlayer.m_21223_());
    }

    // 5. Sweet berry bush
    @Test
    void sweetBerryBushSlowsAndHurtsAllButHardSolesWearersFoxesAndTheClient() {
        // A grown bush crossed at 0.5 slows by 0.8 horizontally and 0.75 vertically and costs 1
        // health; the 0.8 is a float widened to 0.800000011920929.
        play("bush sweet 2 0.5");
        assertEquals(new Vec3(0.800000011920929D, 0.75D, 0.800000011920929D), Game.serverPlayer.stuckSpeedMultiplier);
        assertEquals(19, Game.serverPlayer.m_21223_());
        // Neither an age-0 bush nor a grown one crossed by only 0.001 costs health, which stays
        // 19.
        play("bush sweet 0 0.5", "bush sweet 2 0.001");
        assertEquals(19, Game.serverPlayer.m_21223_());
        assertNotNull(Game.serverPlayer.stuckSpeedMultiplier);
        // The client player is moved, but on the client level the bush deals no damage, so health
        // stays 20.
        Game.clientPlayer.x += 1;
        new SweetberryBushMixin().m_7892_(age(2), Game.clientLevel, POS, Game.clientPlayer);
        assertEquals(20, Game.clientPlayer.m_21223_());
        LivingEntity fox = movedFox();
        new SweetberryBushMixin().m_7892_(age(2), Game.serverLevel, POS, fox);
        assertNull(fox.stuckSpeedMultiplier);
        assertEquals(20, fox.m_21223_());
        Game.state();
        // Health 19 is what the first step left, so with hard soles the grown bush neither slows
        // nor hurts.
        play("boots hard_soles 1", "bush sweet 2 0.5");
        assertNull(Game.serverPlayer.stuckSpeedMultiplier);
        assertEquals(19, Game.serverPlayer.m_21223_());
    }

    // 6. Source berry bush
    @Test
    void sourceBerryBushSparesHardSolesWearersAndBlacklistedTypes() {
        play("bush source 2 0.5");
        assertEquals(19, Game.serverPlayer.m_21223_());
        Game.state();
        play("boots hard_soles 1", "bush source 2 0.5");
        assertNull(Game.serverPlayer.stuckSpeedMultiplier);
        assertEquals(19, Game.serverPlayer.m_21223_());
        LivingEntity fox = movedFox();
        new SourceberryBushMixin().m_7892_(age(2), Game.serverLevel, POS, fox);
        assertEquals(19, fox.m_21223_());
        // BERRY_BLACKLIST's member set is static and shared, so the finally empties it for later
        // tests; a fox type in it is neither slowed nor hurt.
        EntityTags.BERRY_BLACKLIST.members().add(EntityType.f_20452_);
        try {
            LivingEntity blacklisted = movedFox();
            new SourceberryBushMixin().m_7892_(age(2), Game.serverLevel, POS, blacklisted);
            assertNull(blacklisted.stuckSpeedMultiplier);
            assertEquals(20, blacklisted.m_21223_());
        } finally {
            EntityTags.BERRY_BLACKLIST.members().clear();
        }
    }

    // 7. Phoenix Dive
    @Test
    void phoenixDiveSavesFromALethalHitOnce() {
        // A 5-point fall is not lethal (20 to 15), so phoenix dive stays idle and no sound plays.
        play("boots phoenix_dive 1 soft_feet 1", "hurt fall 5");
        assertEquals(15, Game.serverPlayer.m_21223_());
        assertEquals(List.of(), Game.clientPlayer.sounds);
        // A 15-point hit would leave 0, so it is dropped and health stays 15. The fire charge
        // sound plays, 150 flames show, and only soft feet remains: the save works once.
        play("hurt fall 15");
        assertEquals(15, Game.serverPlayer.m_21223_());
        assertEquals(List.of(SoundEvents.f_11874_), Game.clientPlayer.sounds);
        assertEquals(150, Game.clientLevel.particles.stream().filter(p -> p == ParticleTypes.f_123744_).count());
        assertEquals(Map.of(SOFT_FEET_ENCHANT.get(), 1), Game.serverPlayer.m_150109_().m_36052_(0).getAllEnchantments());
    }

    // 8. The Dash key
    @Test
    void dashPushesAlongTheLookAndCoolsDownBy60Less10PerLevel() {
        // With dash 2, a press does nothing without forward input or in water. On the ground it
        // sets motion to the look, (1, 0, 0), and draws 20 particles.
        assertEquals(0, play("boots dash 2", "key")); // no forward input
        assertEquals(0, play("move 1 water", "key"));
        assertEquals(1, play("move 1 ground", "key"));
        assertEquals(new Vec3(1, 0, 0), Game.clientPlayer.m_20184_());
        assertEquals(20, Game.clientLevel.particles.size());
        // The cooldown at level 2 is 60 - 10 * 2 = 40 ticks: a press after 39 ticks fails and one
        // after the 40th dashes.
        assertEquals(0, play("tick 39", "key"));
        assertEquals(1, play("tick 1", "key"));
        ItemStack helmet = new ItemStack(new Item());
        helmet.enchantments.put(DASH_ENCHANT.get(), 2);
        // With the boots off, a helmet holding dash 2 must give no dash, although
        // EnchantmentHelper here would report level 2 from any armor slot.
        play("barefoot", "tick 60");
        Game.serverPlayer.m_150109_().armor[3] = helmet;
        assertEquals(0, play("key"));
    }

    @Test
    void strideFiresOnlyWhenDashDidNot() {
        assertEquals(1, play("boots stride 1", "move -1 ground", "key"));
        assertEquals(1.2, Game.clientPlayer.m_20184_().m_7096_(), 1e-9);
        play("tick 60", "boots dash 1");
        // With dash and stride on one pair of boots, a press gives one sound and the dash motion
        // (1, 0, 0), so stride stays out.
        Game.serverPlayer.m_150109_().m_36052_(0).enchantments.put(STRIDE_ENCHANT.get(), 1);
        assertEquals(1, play("key"));
        assertEquals(new Vec3(1, 0, 0), Game.clientPlayer.m_20184_());
    }

    @Test
    void launchOncePerGlideAndOnlyWithAnElytra() {
        // Launch at level 2 does nothing without an elytra. With one, it sets x motion to 2, and
        // then no further press works during that glide.
        assertEquals(0, play("boots launch 2", "move 0 glide", "key"));
        assertEquals(1, play("elytra", "key"));
        assertEquals(2, Game.clientPlayer.m_20184_().m_7096_(), 1e-9);
        assertEquals(0, play("key", "tick 5", "key"));
        // Touching ground for a tick re-arms launch; it pushes along the look, so looking straight
        // down gives y motion -2.
        assertEquals(1, play("move 0 ground", "tick 1", "move 0 glide", "look 0 -1 0", "key"));
        assertEquals(-2, Game.clientPlayer.m_20184_().m_7098_(), 1e-9); // looking down pushes down
    }

    @Test
    void boostSpendsAChargePerPressAndRefillsOnTheGround() {
        // Boost level 2 allows two of three presses and none 5 ticks later in the same glide;
        // landing for a tick refills both charges.
        assertEquals(2, play("boots boost 2", "elytra", "tick 1", "move 0 glide", "key", "key", "key"));
        assertEquals(0, play("tick 5", "key"));
        assertEquals(2, play("move 0 ground", "tick 1", "move 0 glide", "key", "key", "key"));
    }

    @Test
    void hopCoolsDownOnlyFromTheGroundAndWaitsForLanding() {
        // In the air, hop fires once with y motion 1.0 and then waits for landing. From the ground
        // it starts a cooldown that blocks a press 1 tick later but not 50 ticks later.
        assertEquals(1, play("boots hop 2", "move 0 air", "key"));
        assertEquals(1.0, Game.clientPlayer.m_20184_().m_7098_(), 1e-9);
        assertEquals(0, play("key"));
        assertEquals(1, play("move 0 ground", "tick 1", "key"));
        assertEquals(0, play("tick 1", "key"));
        assertEquals(1, play("tick 49", "key"));
    }

    // 9. FyrosUtils.hasEnchant
    @Test
    void hasEnchantAtAnyLevel() {
        play("boots stride 3");
        assertTrue(FyrosUtils.hasEnchant(Game.serverPlayer, STRIDE_ENCHANT.get()));
        assertFalse(FyrosUtils.hasEnchant(Game.serverPlayer, DASH_ENCHANT.get()));
    }
}
