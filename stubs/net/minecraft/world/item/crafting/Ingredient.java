// Stand-in (stubs/) for Minecraft 1.19.2: a test that accepts any of a list of items. Reads {"item": id} objects and arrays of them. Not the game's code.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = List.copyOf(items);
    }

    /** An empty ingredient accepts only an empty stack. */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        return items.isEmpty() ? stack.m_41619_() : items.contains(stack.getItem());
    }

    /**
     * The game returns the matching stacks as an array, not a list of items.
     */
    public List<Item> getItems() {
        return items;
    }

    /**
     * Only the "item" form is read; a {"tag": ...} entry, which the game accepts, fails here as a
     * missing item.
     */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        List<Item> items = new ArrayList<>();
        if (json.isJsonArray()) {
            if (json.getAsJsonArray().isEmpty()) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            for (JsonElement element : json.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    throw new JsonSyntaxException("Expected item to be object");
                }
                items.add(ShapedRecipe.itemFromJson(element.getAsJsonObject()));
            }
        } else if (json.isJsonObject()) {
            items.add(ShapedRecipe.itemFromJson(json.getAsJsonObject()));
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(items);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        // A four-byte count; the game uses a VarInt.
        int size = buf.readInt();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(buf.m_130267_().getItem());
        }
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.writeInt(items.size());
        for (Item item : items) {
            buf.writeItemStack(new ItemStack(item), false);
        }
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
