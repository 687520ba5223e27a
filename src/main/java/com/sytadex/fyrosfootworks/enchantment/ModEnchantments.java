/*
 * Registers the mod's eight enchantments through one deferred register under the fyrosfootworks
 * namespace and offers list lookups over them. Five entries are built with DashEnchant::new and
 * three are PassiveEnchant, one of those an anonymous subclass. The three list helpers resolve
 * every entry with get(), so they only work after register has been called with the mod event bus
 * and registration has run.
 */
package com.sytadex.fyrosfootworks.enchantment;

import com.sytadex.fyrosfootworks.enchantment.enchantments.DashEnchant;
import com.sytadex.fyrosfootworks.enchantment.enchantments.PassiveEnchant;

import java.util.ArrayList;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS=
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "fyrosfootworks");

    public static final RegistryObject<Enchantment> DASH_ENCHANT =
            ENCHANTMENTS.register("dash", DashEnchant::new);
    public static final RegistryObject<Enchantment> STRIDE_ENCHANT =
            ENCHANTMENTS.register("stride", DashEnchant::new);
    public static final RegistryObject<Enchantment> LAUNCH_ENCHANT =
            ENCHANTMENTS.register("launch", DashEnchant::new);

    public static final RegistryObject<Enchantment> BOOST_ENCHANT =
            ENCHANTMENTS.register("boost", DashEnchant::new);
    public static final RegistryObject<Enchantment> HOP_ENCHANT =
            ENCHANTMENTS.register("hop", DashEnchant::new);

    public static final RegistryObject<Enchantment> SOFT_FEET_ENCHANT =
            ENCHANTMENTS.register("soft_feet", PassiveEnchant::new);
    public static final RegistryObject<Enchantment> HARD_SOLES_ENCHANT =
            ENCHANTMENTS.register("hard_soles", PassiveEnchant::new);

    /**
     * The anonymous subclass keeps the passive behaviour but returns Rarity.VERY_RARE from
     * m_44699_, so this is the only entry with a different rarity.
     */
    public static final RegistryObject<Enchantment> PHOENIX_DIVE_ENCHANT =
            ENCHANTMENTS.register("phoenix_dive", () -> new PassiveEnchant(){
                @Override
                public Rarity m_44699_() {
                    return Rarity.VERY_RARE;
                }
            });


    public static ArrayList<Enchantment> getModEnchants(){
        ArrayList<Enchantment> enchantments = new ArrayList<>();
        for (RegistryObject<Enchantment> r : ENCHANTMENTS.getEntries()) {
            enchantments.add(r.get());
        }
        return enchantments;
    }

    /**
     * Filters by runtime type, so stride, launch, boost and hop are included because they are
     * built with DashEnchant::new; each call builds a fresh list.
     */
    public static ArrayList<Enchantment> getDashEnchants(){
        ArrayList<Enchantment> enchantments = new ArrayList<>();
        for (RegistryObject<Enchantment> r : ENCHANTMENTS.getEntries()) {
            if (r.get() instanceof DashEnchant)
                enchantments.add(r.get());
        }
        return enchantments;
    }

    /**
     * Includes phoenix dive as well, because its anonymous class extends PassiveEnchant.
     */
    public static ArrayList<Enchantment> getPassiveEnchantments(){
        ArrayList<Enchantment> enchantments = new ArrayList<>();
        for (RegistryObject<Enchantment> r : ENCHANTMENTS.getEntries()) {
            if (r.get() instanceof PassiveEnchant)
                enchantments.add(r.get());
        }
        return enchantments;
    }

    public static void register(IEventBus eventBus){
        ENCHANTMENTS.register(eventBus);
    }
}
