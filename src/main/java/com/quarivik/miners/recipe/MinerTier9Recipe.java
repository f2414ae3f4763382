/*
 * Defines a recipe for a SimpleContainer whose match compares only container index 0 with the
 * first stored ingredient, plus nested Type and Serializer singletons. From JSON the Serializer
 * takes an "output" object and three elements of an "ingredients" array. From a network buffer it
 * reads what m_6178_ writes: an int count, that many ingredients, then the output stack. Reading
 * and writing must keep that order in step.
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

public class MinerTier9Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    /**
     * Holds three entries from JSON, or the number given by the buffer's leading int; m_5818_
     * reads only index 0.
     */
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier9Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;

        this.recipeItems = recipeItems;

    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Later ingredients cannot block or allow a match. With an empty list, which a zero buffer
        // count creates, get(0) throws.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Does not consult pContainer, so it returns the same as m_8043_.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Returns true whatever the width and height, zero included.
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


    public static class Type implements RecipeType<MinerTier9Recipe> {
        /**
         * Private so that INSTANCE stays the single Type object.
         */
        private Type() { }
        public static final MinerTier9Recipe.Type INSTANCE = new MinerTier9Recipe.Type();
        public static final String ID = "miner_tier_9";
    }

    public static class Serializer implements RecipeSerializer<MinerTier9Recipe> {
        public static final MinerTier9Recipe.Serializer INSTANCE = new MinerTier9Recipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_9");

        @Override
        public MinerTier9Recipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // Each Ingredient.f_43901_ placeholder is overwritten in the loop. An "ingredients"
            // array shorter than three throws at ingredients.get, and longer arrays are truncated,
            // e.g. four elements keep indices 0 to 2.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier9Recipe(id, output, inputs);
        }

        @Override
        public MinerTier9Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Reading the count first sizes the list, matching the leading writeInt in m_6178_.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Read last because m_6178_ writes the output after the ingredients.
            ItemStack output = buf.m_130267_();
            return new MinerTier9Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier9Recipe recipe) {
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
            // The intermediate Object cast lets the raw class literal become
            // Class<RecipeSerializer<?>>, which a direct cast does not allow.
            return (Class<RecipeSerializer<?>>) (Object) RecipeSerializer.class;
        }
    }

}
