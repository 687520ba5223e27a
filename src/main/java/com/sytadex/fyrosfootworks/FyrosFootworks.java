package com.sytadex.fyrosfootworks;

import com.sytadex.fyrosfootworks.enchantment.ModEnchantments;
import com.sytadex.fyrosfootworks.network.PacketManager;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: fills the enchantment registry from the mod bus and opens the packet
 * channel.
 */
@Mod("fyrosfootworks")
public class FyrosFootworks {
    public FyrosFootworks() {
        // Enchantments are registered on this mod's own event bus, which Forge uses to fill
        // registries. The channel needs no bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEnchantments.register(modBus);
        PacketManager.register();
    }
}
