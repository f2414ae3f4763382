// Stand-in (stubs/) for Minecraft 1.19.2: something that holds item stacks in slots. Not the game's code.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {

    ItemStack m_8020_(int slot);
}
