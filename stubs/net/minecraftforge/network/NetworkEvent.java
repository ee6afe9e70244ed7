// Stand-in for Forge's NetworkEvent: the context of a message as the client receives it.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private boolean packetHandled;

        public Context(NetworkDirection direction) {
            this.direction = direction;
        }

        public NetworkDirection getDirection() { return direction; }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        public void enqueueWork(Runnable work) {
            Minecraft.m_91087_().execute(work);
        }
    }
}
