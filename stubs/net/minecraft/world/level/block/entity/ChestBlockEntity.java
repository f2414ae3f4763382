// Stand-in (stubs/) for Minecraft 1.19.2 with Forge's item handler: a chest of 27 slots of 64, where equal items merge.
// Not the game's code.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class ChestBlockEntity extends BlockEntity {
    private static final BlockEntityType<ChestBlockEntity> TYPE =
            BlockEntityType.Builder.m_155273_(ChestBlockEntity::new, Blocks.f_50087_).m_58966_(null);

    private final ItemStack[] items = new ItemStack[27];
    private final IItemHandler handler = new Handler();

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(TYPE, pos, state);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // Makes a new LazyOptional on each call and never invalidates it, where Forge's chest
        // caches one handler and invalidates it when the block entity is removed.
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> (T) handler) : super.getCapability(capability, side);
    }

    private class Handler implements IItemHandler {

        @Override
        public int getSlots() {
            return items.length;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return items[slot];
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return true;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (stack.m_41619_()) {
                return ItemStack.EMPTY;
            }
            ItemStack existing = items[slot];
            // Stacks are matched on the item alone, ignoring tags, whereas Forge's chest wrapper
            // also needs equal tags before two stacks merge.
            if (!existing.m_41619_() && existing.getItem() != stack.getItem()) {
                return stack;
            }
            int room = stack.getMaxStackSize() - existing.getCount();
            if (room <= 0) {
                return stack;
            }
            int moved = Math.min(room, stack.getCount());
            if (!simulate) {
                items[slot] = new ItemStack(stack.getItem(), existing.getCount() + moved);
            }
            return moved == stack.getCount() ? ItemStack.EMPTY : new ItemStack(stack.getItem(), stack.getCount() - moved);
        }
    }
}
