// Stand-in (stubs/) for Minecraft 1.19.2: the empty item. Block items of vanilla blocks come with Blocks. Not the game's code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());

    static {
        ForgeRegistries.ITEMS.register(new ResourceLocation("air"), f_41852_);
    }
}
