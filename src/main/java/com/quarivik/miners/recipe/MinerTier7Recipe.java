/*
 * Defines a recipe for a SimpleContainer whose matching checks only container index 0 against the
 * first stored ingredient, plus nested Type and Serializer singletons. The Serializer creates
 * instances from JSON, reading an "output" object and three elements of an "ingredients" array, or
 * from a network buffer. On the buffer, m_6178_ writes an int count, each ingredient, then the
 * output stack, and m_8005_ reads them back in that same order. Changing either side alone
 * misaligns the stream.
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

public class MinerTier7Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    /**
     * Three entries when parsed from JSON, otherwise the count read from the buffer; matching uses
     * only index 0.
     */
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier7Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;

        this.recipeItems = recipeItems;

    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // The remaining ingredients play no part in matching. A count of 0 from the buffer leaves
        // the list empty, and get(0) then throws.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // pContainer is unused, so this yields what m_8043_ yields.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // True for any dimensions, even zero.
        return true;
    }

    @Override
    public ItemStack m_8043_() {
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


    public static class Type implements RecipeType<MinerTier7Recipe> {
        /**
         * The private constructor leaves INSTANCE as the only Type object.
         */
        private Type() { }
        public static final MinerTier7Recipe.Type INSTANCE = new MinerTier7Recipe.Type();
        public static final String ID = "miner_tier_7";
    }

    public static class Serializer implements RecipeSerializer<MinerTier7Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_7");

        @Override
        public MinerTier7Recipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // Placeholders from Ingredient.f_43901_ are all overwritten below. An "ingredients"
            // array with fewer than three elements throws at ingredients.get, and surplus elements
            // are skipped; four elements give the first three.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier7Recipe(id, output, inputs);
        }

        @Override
        public MinerTier7Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reading the int first fixes how many ingredients follow, in step with the count
            // written by m_6178_.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Comes after the ingredient loop to match the order m_6178_ writes.
            ItemStack output = buf.m_130267_();
            return new MinerTier7Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier7Recipe recipe) {
            buf.writeInt(recipe.m_7527_().size());

            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }

            buf.writeItemStack(recipe.m_8043_(), false);
        }

        @SuppressWarnings("NullableProblems")
        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            return INSTANCE;
        }

        @Nullable
        public ResourceLocation getRegistryName() {
            return ID;
        }

        public Class<RecipeSerializer<?>> getRegistryType() {
            // Casting via Object is needed because the raw Class<RecipeSerializer> cannot be cast
            // straight to Class<RecipeSerializer<?>>.
            return (Class<RecipeSerializer<?>>) (Object) RecipeSerializer.class;
        }
    }

}
