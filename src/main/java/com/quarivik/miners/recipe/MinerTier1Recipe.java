/*
 * Defines a recipe that holds an id, an output stack and an ingredient list, and matches when its
 * first ingredient accepts the container's stack at index 0. The nested Serializer builds the
 * recipe in two ways: from JSON, taking "output" and three "ingredients" entries, or from a
 * network buffer, reading fields in the same order its write method uses. Type and Serializer each
 * keep one shared INSTANCE, and the recipe's type and serializer getters return these.
 */
package com.quarivik.miners.recipe;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import org.checkerframework.checker.nullness.qual.Nullable;

public class MinerTier1Recipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier1Recipe (ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
            // Only the first ingredient and index 0 of the container are tested, so further
            // ingredients and other container contents never change the result.
            return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Returns the stored list itself, not a copy, so changes made through it alter this
        // recipe. The network writer takes the size and the entries from here.
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer container) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return true;
    }

    public ItemStack m_8043_() {
        // A copy is handed out here, as in the assemble method above, so callers can't change the
        // stored output.
        return output.m_41777_();
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Serializer.INSTANCE;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return Type.INSTANCE;
    }


    public static class Type implements RecipeType<MinerTier1Recipe> {
        private Type() {

        }
        public static final Type INSTANCE = new Type();
        public static final String ID = "miner_tier_1";
    }

    public static class Serializer implements RecipeSerializer<MinerTier1Recipe> {
        public static final Serializer INSTANCE = new Serializer();

        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_1");

        @Override
        public MinerTier1Recipe m_6729_(ResourceLocation id, JsonObject json) {

            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));

            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // The list is sized by the constant 3, so the loop reads exactly three array entries.
            // A shorter "ingredients" array makes ingredients.get throw IndexOutOfBoundsException,
            // and entries past the third are ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier1Recipe(id, output, inputs);
        }

        @Override
        public MinerTier1Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {

            // The leading int sets the list size, and reads follow the write order. For example, a
            // three-ingredient recipe arrives as int 3, then three ingredients, then the output
            // stack; reading out of order misreads every later field.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            ItemStack output = buf.m_130267_();

            return new MinerTier1Recipe(id,output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier1Recipe recipe) {

            // The count goes first because the reader needs it to size its list before reading any
            // ingredient.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }


        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            // The name argument is ignored, and the one shared instance is returned.
            return INSTANCE;
        }

        @Nullable
        public ResourceLocation getRegistryName() {
            return ID;
        }

        public Class<RecipeSerializer<?>> getRegistryType() {
            // A class literal cannot carry the wildcard type argument, so the raw
            // RecipeSerializer.class goes through an unchecked cast.
            return castClass(RecipeSerializer.class);
        }


        @SuppressWarnings("unchecked")
        private static <G> Class<G> castClass(Class<?> cls) {
            return (Class<G>) cls;
        }
    }
}
