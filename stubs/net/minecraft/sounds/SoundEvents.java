// Stand-in (stubs/) for Minecraft 1.19.2: the sound this project plays. The stand-in knows it only as a block sound. Not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12442_ = new SoundEvent(new ResourceLocation("minecraft", "block_sound"));
}
