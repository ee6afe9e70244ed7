// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private Style style = new Style(null);

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        // Replaces the style; Minecraft's merges the format in.
        style = new Style(format);
        return this;
    }

    @Override
    public String getString() { return text; }

    @Override
    public Style m_7383_() { return style; }
}
