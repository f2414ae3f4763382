// Stand-in (stubs/) for Minecraft 1.19.2: the client, with its font and its level. Not the game's code.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public Level f_91073_;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
