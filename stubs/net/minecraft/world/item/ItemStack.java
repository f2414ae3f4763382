// Stand-in (stubs/) for Minecraft 1.19.2: an item and a count, up to 64. Not the game's code.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    public ItemStack m_41777_() {
        return m_41619_() ? EMPTY : new ItemStack(item, count);
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public Item getItem() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    public int getMaxStackSize() {
        // Fixed here; the game gives the item's own limit, such as 16, or 1 for some items.
        return 64;
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
