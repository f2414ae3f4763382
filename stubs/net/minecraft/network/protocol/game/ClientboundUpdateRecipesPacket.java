// Stand-in (stubs/) for Minecraft 1.19.2: the packet that sends the server's recipes to the client, each as its serializer's
// id, its own id and what the serializer writes. Not the game's code.
package net.minecraft.network.protocol.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public class ClientboundUpdateRecipesPacket {
    private final List<Recipe<?>> recipes;

    public ClientboundUpdateRecipesPacket(Collection<Recipe<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    public ClientboundUpdateRecipesPacket(FriendlyByteBuf buf) {
        // The count is a four-byte int to match write; the game's packet uses a VarInt here.
        int size = buf.readInt();
        recipes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ResourceLocation serializerId = buf.readResourceLocation();
            ResourceLocation id = buf.readResourceLocation();
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(serializerId);
            if (serializer == null) {
                throw new IllegalArgumentException("Unknown recipe serializer " + serializerId);
            }
            recipes.add(serializer.m_8005_(id, buf));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(FriendlyByteBuf buf) {
        buf.writeInt(recipes.size());
        for (Recipe<?> recipe : recipes) {
            buf.writeResourceLocation(ForgeRegistries.RECIPE_SERIALIZERS.getKey(recipe.m_7707_()));
            buf.writeResourceLocation(recipe.m_6423_());
            ((RecipeSerializer) recipe.m_7707_()).m_6178_(buf, recipe);
        }
    }

    public List<Recipe<?>> getRecipes() {
        return recipes;
    }
}
