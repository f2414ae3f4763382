// Stand-in (stubs/) for Minecraft 1.19.2: the render transform stack; the stand-in draws no pixels. Not the game's code.
package com.mojang.blaze3d.vertex;

/**
 * Holds no transforms, unlike the game's PoseStack.
 */
public class PoseStack {
}
