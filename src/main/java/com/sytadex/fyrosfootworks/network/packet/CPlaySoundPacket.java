/*
 * Server-to-client packet that makes the local player play a sound at a given volume and pitch.
 * The sound is carried as its resource location string, so the client rebuilds a SoundEvent from
 * that id. Decoding happens through the buffer constructor, and the handler defers playback to the
 * client main thread.
 */
package com.sytadex.fyrosfootworks.network.packet;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class CPlaySoundPacket {
    /**
     * Resource location text of the sound; it must parse as a ResourceLocation when the packet
     * runs.
     */
    private final String eventString;
    private final float volume;
    private final float pitch;

    public CPlaySoundPacket(String passedEvent, float volume, float pitch) {
        this.eventString = passedEvent;
        this.volume = volume;
        this.pitch = pitch;
    }

    /**
     * Reads fields in the same order toByte writes them: string, volume, pitch. Changing one side
     * without the other corrupts the packet.
     */
    public CPlaySoundPacket(FriendlyByteBuf buf) {
        this.eventString = buf.m_130277_();
        this.volume = buf.readFloat();
        this.pitch = buf.readFloat();
    }

    public void toByte(FriendlyByteBuf buf) {
        buf.m_130070_(this.eventString);
        buf.writeFloat(this.volume);
        buf.writeFloat(this.pitch);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Work is queued onto the main thread and only executes on the client distribution.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> this::runPacket));
        context.setPacketHandled(true);
        return true;
    }

    private void runPacket() {
        // A new SoundEvent is created from the id each time rather than looked up from a registry.
        SoundEvent sound = SoundEvent.m_262824_(new ResourceLocation(this.eventString));
        // Nothing plays if there is no local player yet.
        if (Minecraft.m_91087_().f_91074_ != null) Minecraft.m_91087_().f_91074_.m_5496_(sound, volume, pitch);
    }

}
