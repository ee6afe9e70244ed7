// Stand-in for Minecraft's TextureManager: nothing is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public void m_174784_(ResourceLocation texture) { }
}
