// Stand-in for Minecraft's Explosion: where it went off and how big; nothing is blown up.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public record Explosion(Entity source, double x, double y, double z, float radius) {
}
