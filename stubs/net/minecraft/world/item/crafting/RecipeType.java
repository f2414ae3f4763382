// Stand-in (stubs/) for Minecraft 1.19.2: a kind of recipe; its id is the one it is registered under. Not the game's code.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
