// Stand-in for Minecraft 1.20.1: FriendlyByteBuf, a packet's bytes over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    /**
     * Four-byte length here, where Minecraft writes a length-capped VarInt.
     */
    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130277_() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }

    public float readFloat() { return source.readFloat(); }

    public void writeFloat(float value) { source.writeFloat(value); }
}
