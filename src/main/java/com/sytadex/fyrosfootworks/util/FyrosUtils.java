/*
 * Static helpers for server-side code: two send the client packets above to one player, and one
 * tests whether a player has an enchantment.
 */
package com.sytadex.fyrosfootworks.util;

import com.sytadex.fyrosfootworks.network.PacketManager;
import com.sytadex.fyrosfootworks.network.packet.CPlaySoundPacket;
import com.sytadex.fyrosfootworks.network.packet.CSpawnFireRingPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class FyrosUtils {

    public static void spawnFireRing(ServerPlayer player) {
        PacketManager.sendToClient(new CSpawnFireRingPacket(), player);
    }

    public static void cPlaySound(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        // Sends the sound's resource location as a string, which CPlaySoundPacket turns back into
        // a SoundEvent on the client.
        PacketManager.sendToClient(new CPlaySoundPacket(sound.m_11660_().toString(), volume, pitch), player);
    }

    public static boolean hasEnchant(Player player, Enchantment enchant) {
        // Any level above 0 counts as having the enchantment.
        return EnchantmentHelper.m_44836_(enchant, player) > 0;
    }

}
