// Stand-in (stubs/) for Minecraft 1.19.2: the six directions. Not the game's code.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
