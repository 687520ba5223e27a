/*
 * Server-to-client packet with no payload that tells the client to draw flame rings around the
 * local player. Encoding and decoding write and read nothing. Handling queues work on the client
 * main thread, which spawns three rings of 50 particles each, all pushed outward horizontally from
 * a circle around the player.
 */
package com.sytadex.fyrosfootworks.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class CSpawnFireRingPacket {

    /**
     * No fields exist, so both constructors and toByte are empty.
     */
    public CSpawnFireRingPacket() {
    }

    public CSpawnFireRingPacket(FriendlyByteBuf ignoredBuf) {
    }

    public void toByte(FriendlyByteBuf ignoredBuf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::runPacket));
        context.setPacketHandled(true);
        return true;
    }

    /**
     * The three rings start from identical positions and speeds, so the calls only multiply
     * particle density.
     */
    private void runPacket() {
        spawnShootingFireRing();
        spawnShootingFireRing();
        spawnShootingFireRing();
    }

    private void spawnShootingFireRing() {
        // Bails out if the player or level is missing, which can happen before a world is joined.
        if (Minecraft.m_91087_().f_91074_ == null || Minecraft.m_91087_().f_91073_ == null) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        double radius = 0.5D; // Radius of the ring
        int particles = 50; // Number of particles in the ring
        double speed = 0.2D; // Outward speed of each particle

        for (int i = 0; i < particles; i++) {
            // Angles are spread evenly around the circle. With 50 particles, i = 25 gives π,
            // placing that particle 0.5 blocks toward negative X with velocity (-0.2, 0, 0).
            double angle = 2 * Math.PI * i / particles;
            double x = player.m_20185_() + radius * Math.cos(angle);
            // Height is 0.65 below the player's eye position, the same for every particle.
            double y = player.m_20188_() - .65;
            double z = player.m_20189_() + radius * Math.sin(angle);
            double dX = speed * Math.cos(angle);
            double dZ = speed * Math.sin(angle);

            // Vertical speed is 0, so each ring expands flat.
            player.m_9236_().m_7106_(ParticleTypes.f_123744_, x, y, z, dX, 0, dZ);
        }
    }
}
