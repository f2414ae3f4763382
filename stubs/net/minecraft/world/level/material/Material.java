// Stand-in (stubs/) for Minecraft 1.19.2: what a block is made of. Not the game's code.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76278_ = new Material();
}
