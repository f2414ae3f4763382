/*
 * Defines a recipe for a SimpleContainer that checks only container index 0 against the first
 * stored ingredient, along with nested Type and Serializer singletons. The Serializer creates
 * instances from JSON, using the "output" object and the first three "ingredients" elements, or
 * from a network buffer. The buffer format is an int count, then each ingredient, then the output
 * stack. m_8005_ must read exactly what m_6178_ writes, in that order.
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

public class MinerTier8Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    /**
     * Three entries from JSON, or the buffer-supplied count; only the first is consulted by
     * m_5818_.
     */
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier8Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;

        this.recipeItems = recipeItems;

    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Ingredients past index 0 are never tested. An empty list, produced by a buffer count of
        // 0, makes get(0) throw.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Identical to m_8043_ because pContainer is ignored.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Every width and height passes, zero included.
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


    public static class Type implements RecipeType<MinerTier8Recipe> {
        /**
         * Private, so INSTANCE is the only Type object.
         */
        private Type() { }
        public static final MinerTier8Recipe.Type INSTANCE = new MinerTier8Recipe.Type();
        public static final String ID = "miner_tier_8";
    }

    public static class Serializer implements RecipeSerializer<MinerTier8Recipe> {
        public static final MinerTier8Recipe.Serializer INSTANCE = new MinerTier8Recipe.Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_8");

        @Override
        public MinerTier8Recipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // The loop replaces every Ingredient.f_43901_ placeholder. An array with fewer than
            // three elements throws from ingredients.get, and elements beyond the third are
            // ignored; six elements still yield three ingredients.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier8Recipe(id, output, inputs);
        }

        @Override
        public MinerTier8Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The count must come off the buffer before any ingredient, since m_6178_ writes it
            // first.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Read after the ingredients to follow the write order in m_6178_.
            ItemStack output = buf.m_130267_();
            return new MinerTier8Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier8Recipe recipe) {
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
            // The cast passes through Object because Class<RecipeSerializer> cannot be cast
            // directly to the parameterized Class<RecipeSerializer<?>>.
            return (Class<RecipeSerializer<?>>) (Object) RecipeSerializer.class;
        }
    }

}
