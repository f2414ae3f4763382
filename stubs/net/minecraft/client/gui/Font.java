// Stand-in (stubs/) for Minecraft 1.19.2: the font; it records what it is asked to draw instead of drawing it. Not the game's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    private final List<String> drawn = new ArrayList<>();

    public int m_92889_(PoseStack pose, Component text, float x, float y, int colour) {
        String shown = text.getString();
        drawn.add(String.format("(%d, %d) #%06x %s", (int) x, (int) y, colour & 0xFFFFFF, shown));
        // Advances 6 per character, unlike the game's per-glyph widths.
        return (int) x + 6 * shown.length();
    }

    /** What was drawn, as "(x, y) #colour text", since the list was last cleared. */
    public List<String> drawn() {
        return drawn;
    }
}
