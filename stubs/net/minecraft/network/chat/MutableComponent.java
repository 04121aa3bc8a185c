// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    /**
     * Replaces the one stored format, where the game merges formats into the existing style.
     */
    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() { return text; }
}
