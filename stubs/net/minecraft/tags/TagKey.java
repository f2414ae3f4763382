// Stand-in (stubs/) for Minecraft 1.19.2: the name of a tag in a registry. Not the game's code.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
}
