// Stand-in (stubs/) for Minecraft 1.19.2: the particle kinds this project shows. Not the game's code.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123784_ = new SimpleParticleType("crimson_spore");
    public static final SimpleParticleType f_123785_ = new SimpleParticleType("warped_spore");
}
