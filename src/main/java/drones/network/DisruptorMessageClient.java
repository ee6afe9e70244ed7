package drones.network;

import drones.client.particles.ClientParticles;

import java.util.function.Supplier;

import net.minecraft.util.Mth;
import net.minecraftforge.network.NetworkEvent;

public class DisruptorMessageClient {
    public static void handlePacket(DisruptorMessage pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued on the client's main thread and reads the position of the packet it
        // was queued for.
        ctx.get().enqueueWork(() -> {
            // three rings of sparks around the hit position, one per axis plane
            for(int degrees = 0; degrees < 360; degrees = degrees + 10) {
                // Example: degrees 90 gives π/2 ≈ 1.571. Steps of 10 from 0 to 350 give 36 sparks
                // per ring, 108 in all.
                double rad = degrees * Math.PI / 180D;
                // All rings start 0.125 from the centre. This ring's sparks move outward at 0.5,
                // and the other two at 0.2.
                ClientParticles.spawnCustomParticle("fireworksSpark", pkt.posX + 0.125F * -Mth.m_14031_((float) rad), pkt.posY, pkt.posZ + 0.125F * Mth.m_14089_((float) rad), 0.5D * -Mth.m_14031_((float) rad), 0.0D, 0.5D * Mth.m_14089_((float) rad));
                ClientParticles.spawnCustomParticle("fireworksSpark", pkt.posX + 0.125F * -Mth.m_14031_((float) rad), pkt.posY + 0.125F * Mth.m_14089_((float) rad), pkt.posZ, 0.2D * -Mth.m_14031_((float) rad), 0.2D * Mth.m_14089_((float) rad), 0.0D);
                ClientParticles.spawnCustomParticle("fireworksSpark", pkt.posX, pkt.posY + 0.125F * -Mth.m_14031_((float) rad), pkt.posZ + 0.125F * Mth.m_14089_((float) rad), 0.0D, 0.2D * -Mth.m_14031_((float) rad), 0.2D * Mth.m_14089_((float) rad));
            }
        });
        // Set immediately, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
