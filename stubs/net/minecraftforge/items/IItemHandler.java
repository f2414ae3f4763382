// Stand-in (stubs/) for Forge 43: an inventory seen as slots. Not Forge's code.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks Forge's extractItem and getSlotLimit.
 */
public interface IItemHandler {

    int getSlots();

    ItemStack getStackInSlot(int slot);

    /** Returns what did not fit; with simulate, nothing changes. */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    boolean isItemValid(int slot, ItemStack stack);
}
