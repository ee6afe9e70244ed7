/*
 * Maps a particle name to one of four ParticleTypes constants and passes it, with the position and
 * velocity, to the level held by the client's Minecraft instance; any other name makes no call at
 * all.
 */
package drones.client.particles;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class ClientParticles {

    /**
     * Each check is its own if, but the four names differ, so at most one call runs; a null name
     * throws NullPointerException at the first equals.
     */
    public static void spawnCustomParticle(String particleName, double x, double y, double z, double vecX, double vecY, double vecZ) {
        Level level = Minecraft.m_91087_().f_91073_;
        if (particleName.equals("fireworksSpark")) {
            level.m_6493_(ParticleTypes.f_123815_, false, x, y, z, vecX, vecY, vecZ);
        }
        if (particleName.equals("lava")) {
            level.m_6493_(ParticleTypes.f_123756_, false, x, y, z, vecX, vecY, vecZ);
        }
        if (particleName.equals("smoke")) {
            level.m_6493_(ParticleTypes.f_123755_, false, x, y, z, vecX, vecY, vecZ);
        }
        if (particleName.equals("flame")) {
            level.m_6493_(ParticleTypes.f_123744_, false, x, y, z, vecX, vecY, vecZ);
        }
    }
}
