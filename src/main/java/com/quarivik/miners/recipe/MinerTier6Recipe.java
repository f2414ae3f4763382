/*
 * Defines a recipe for a SimpleContainer that matches when container index 0 passes the first
 * stored ingredient, together with nested Type and Serializer singletons. From JSON the Serializer
 * reads an "output" object and the first three elements of an "ingredients" array. Over the
 * network it uses one layout in both directions: an int count, the ingredients in list order, then
 * the output stack. That order must stay identical in m_8005_ and m_6178_.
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

public class MinerTier6Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    /**
     * Size is 3 from JSON and the buffer's leading int over the network; m_5818_ reads only the
     * first entry.
     */
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier6Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;

        this.recipeItems = recipeItems;

    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Entries after index 0 never affect matching. If the list is empty, which happens when
        // the buffer count is 0, get(0) throws.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // Same expression as m_8043_, so pContainer has no influence on the result.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // No grid size is rejected, zero included.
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


    public static class Type implements RecipeType<MinerTier6Recipe> {
        /**
         * Keeps INSTANCE as the sole Type object.
         */
        private Type() { }
        public static final MinerTier6Recipe.Type INSTANCE = new MinerTier6Recipe.Type();
        public static final String ID = "miner_tier_6";
    }

    public static class Serializer implements RecipeSerializer<MinerTier6Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_6");

        @Override
        public MinerTier6Recipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // Every placeholder Ingredient.f_43901_ is replaced in the loop. Fewer than three
            // array elements make ingredients.get throw, and anything past the third is ignored; a
            // five-element array contributes elements 0 to 2.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier6Recipe(id, output, inputs);
        }

        @Override
        public MinerTier6Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // Count is read first so the list size is known before ingredients are consumed,
            // matching m_6178_.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Follows the ingredients because m_6178_ writes the output stack last.
            ItemStack output = buf.m_130267_();
            return new MinerTier6Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier6Recipe recipe) {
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
            // The detour through Object lets the raw class literal be cast to the parameterized
            // Class<RecipeSerializer<?>>.
            return (Class<RecipeSerializer<?>>) (Object) RecipeSerializer.class;
        }
    }

}
