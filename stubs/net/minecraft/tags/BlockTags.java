// Stand-in (stubs/) for Minecraft 1.19.2 with Forge's BlockTags.create. Not the game's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {

    public static TagKey<Block> create(ResourceLocation name) {
        return new TagKey<>(new ResourceLocation("block"), name);
    }
}
