package drones.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class DisruptorMessage {
    /**
     * Each message carries its own position, so several in flight at once keep theirs.
     */
    public float posX, posY, posZ;

    public DisruptorMessage() { }

    public DisruptorMessage(float posX, float posY, float posZ) {
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }

    /**
     * Writes pkt's own position. The X, Y, Z order must match the reading constructor.
     */
    public static void encode(DisruptorMessage pkt, FriendlyByteBuf buf) {
        buf.writeFloat(pkt.posX);
        buf.writeFloat(pkt.posY);
        buf.writeFloat(pkt.posZ);
    }

    public DisruptorMessage(FriendlyByteBuf buf) {
        posX = buf.readFloat();
        posY = buf.readFloat();
        posZ = buf.readFloat();
    }

    public static class Handler {
        public static void handle(DisruptorMessage pkt, Supplier<NetworkEvent.Context> ctx) {
            // DisruptorMessageClient is only reached on the client reception side. The packet is
            // marked handled either way.
            if(ctx.get().getDirection().getReceptionSide().isClient()) {
                DisruptorMessageClient.handlePacket(pkt, ctx);
            }
            ctx.get().setPacketHandled(true);
        }
    }
}
