// Stand-in (stubs/) for Minecraft 1.19.2: what a particle is. Not the game's code.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
