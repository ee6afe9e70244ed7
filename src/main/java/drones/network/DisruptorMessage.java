package drones.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class DisruptorMessage {
    /**
     * The position is static, so every instance shares it: the last constructed or decoded message
     * overwrites it for all.
     */
    public static float posX, posY, posZ;

    public DisruptorMessage() { }

    public DisruptorMessage(float posX, float posY, float posZ) {
        DisruptorMessage.posX = posX;
        DisruptorMessage.posY = posY;
        DisruptorMessage.posZ = posZ;
    }

    /**
     * Writes the static fields, not anything from pkt. The X, Y, Z order must match the reading
     * constructor.
     */
    public static void encode(DisruptorMessage pkt, FriendlyByteBuf buf) {
        buf.writeFloat(posX);
        buf.writeFloat(posY);
        buf.writeFloat(posZ);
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
