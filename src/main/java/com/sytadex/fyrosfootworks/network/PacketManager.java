/*
 * Creates the fyrosfootworks:main SimpleChannel, ties each packet class to an id with its encoder,
 * decoder and handler, and sends a message to one server player's connection. register must run
 * before any send.
 */
package com.sytadex.fyrosfootworks.network;

import com.sytadex.fyrosfootworks.network.packet.CPlaySoundPacket;
import com.sytadex.fyrosfootworks.network.packet.CSpawnFireRingPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one packet channel; both packets go from the server to a single client.
 */
public class PacketManager {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Each side accepts a peer only if its version string is exactly "1", so client and server
     * must share PROTOCOL_VERSION.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("fyrosfootworks", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids come from registration order (CPlaySoundPacket 0, CSpawnFireRingPacket 1), so both
        // sides must register in the same order.
        int id = 0;
        INSTANCE.registerMessage(id++, CPlaySoundPacket.class, CPlaySoundPacket::toByte, CPlaySoundPacket::new, CPlaySoundPacket::handle);
        INSTANCE.registerMessage(id++, CSpawnFireRingPacket.class, CSpawnFireRingPacket::toByte, CSpawnFireRingPacket::new, CSpawnFireRingPacket::handle);
    }

    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
