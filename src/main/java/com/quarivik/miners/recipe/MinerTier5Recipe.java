/*
 * Defines a recipe for a SimpleContainer whose match depends only on container index 0 and the
 * first stored ingredient, plus nested Type and Serializer singletons. The Serializer builds
 * instances from JSON, reading an "output" object and the first three entries of an "ingredients"
 * array, or from a network buffer. Buffer reading and writing share one layout: an int count, that
 * many ingredients, then the output stack. Because of this, m_6178_ and m_8005_ must change
 * together.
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

public class MinerTier5Recipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final ItemStack output;

    /**
     * Holds three entries when built from JSON, or as many as the buffer's leading int says; only
     * index 0 takes part in m_5818_.
     */
    private final NonNullList<Ingredient> recipeItems;

    public MinerTier5Recipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;

        this.recipeItems = recipeItems;

    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Later ingredients are ignored, so any container whose index 0 passes the first entry
        // matches. An empty list, which a buffer count of 0 produces, makes get(0) throw.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }

    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        // The result never depends on pContainer and is built exactly as in m_8043_.
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Accepts every width and height, including zero.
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


    public static class Type implements RecipeType<MinerTier5Recipe> {
        /**
         * Private so INSTANCE remains the only Type object for this recipe.
         */
        private Type() { }
        public static final MinerTier5Recipe.Type INSTANCE = new MinerTier5Recipe.Type();
        public static final String ID = "miner_tier_5";
    }

    public static class Serializer implements RecipeSerializer<MinerTier5Recipe> {
        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "miner_tier_5");

        @Override
        public MinerTier5Recipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
            // The list is pre-filled with Ingredient.f_43901_ and then fully overwritten. With
            // size 3, an "ingredients" array shorter than three throws from ingredients.get, and
            // extra entries are dropped, e.g. four entries keep the first three.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }

            return new MinerTier5Recipe(id, output, inputs);
        }

        @Override
        public MinerTier5Recipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The leading int sizes the list and must be read before any ingredient, mirroring the
            // write order in m_6178_.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }

            // Read last because m_6178_ writes the output after every ingredient.
            ItemStack output = buf.m_130267_();
            return new MinerTier5Recipe(id, output, inputs);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, MinerTier5Recipe recipe) {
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
            // Goes through Object because Class<RecipeSerializer> cannot be cast directly to the
            // parameterized Class<RecipeSerializer<?>>.
            return (Class<RecipeSerializer<?>>) (Object) RecipeSerializer.class;
        }
    }

}
