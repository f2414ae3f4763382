// Stand-in (stubs/) for Minecraft 1.19.2: a particle kind with no options. Not the game's code.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {

    @Override
    public String toString() {
        return name;
    }
}
