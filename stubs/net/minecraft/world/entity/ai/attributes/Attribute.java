// Stand-in for Minecraft's Attribute: a value with its default.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id, double defaultValue) {
}
