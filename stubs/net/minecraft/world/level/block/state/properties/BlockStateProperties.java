// Stand-in (stubs/) for Minecraft 1.19.2: the shared block state properties this project uses. Not the game's code.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty f_61443_ = BooleanProperty.create("lit");
}
