// Stand-in (stubs/) for Minecraft 1.19.2: anything with an item form. Not the game's code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {

    Item m_5456_();
}
