// Stand-in (stubs/) for Minecraft 1.19.2: a sound. Not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {

    @Override
    public String toString() {
        return location.toString();
    }
}
