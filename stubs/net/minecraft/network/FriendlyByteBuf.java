// Stand-in (stubs/) for Minecraft 1.19.2: the network buffer, handing on to netty's ByteBuf. Items travel by id and count. Not the game's code.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public ResourceLocation readResourceLocation() {
        // A four-byte length; the game's buffer uses a VarInt.
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new ResourceLocation(new String(bytes, StandardCharsets.UTF_8));
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) {
            return ItemStack.EMPTY;
        }
        ResourceLocation id = readResourceLocation();
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return new ItemStack(item, source.readByte());
    }

    /**
     * The game sends the item's numeric id and its tag; here it goes by name, with no tag, and
     * limitedTag is ignored.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeResourceLocation(ForgeRegistries.ITEMS.getKey(stack.getItem()));
            source.writeByte(stack.getCount());
        }
        return this;
    }
}
