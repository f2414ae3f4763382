// Stand-in (stubs/) for Minecraft 1.19.2: sound categories. Not the game's code.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS
}
