// Stand-in for Forge 47: NetworkEvent; its Context runs a packet's work on the one main thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public boolean packetHandled;

        /**
         * Runs at once on the caller's thread, while Forge queues the work for the main thread.
         */
        public void enqueueWork(Runnable work) { work.run(); }

        public void setPacketHandled(boolean handled) { packetHandled = handled; }
    }
}
