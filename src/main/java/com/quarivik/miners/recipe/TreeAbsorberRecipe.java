/*
 * Holds a recipe's id, output stack and ingredient list, and pairs it with a serializer that
 * builds it from JSON or a network buffer and writes it back to a buffer. A container is accepted
 * when the first ingredient accepts the stack at index 0; the other ingredients are never tested.
 * The recipe's type and serializer come from shared singleton instances.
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

public class TreeAbsorberRecipe implements Recipe<SimpleContainer> {

    private final ResourceLocation id;
    private final ItemStack output;
    private final NonNullList<Ingredient> recipeItems;

    public TreeAbsorberRecipe(ResourceLocation id, ItemStack output, NonNullList<Ingredient> recipeItems) {
        this.id = id;
        this.output = output;
        this.recipeItems = recipeItems;
    }

    @Override
    public boolean m_5818_(SimpleContainer pContainer, Level pLevel) {
        // Only ingredient 0 is tested, so a recipe read from JSON with three ingredients is judged
        // by its first alone; the list needs at least one entry or get(0) throws.
        return recipeItems.get(0).test(pContainer.m_8020_(0));
    }
    public NonNullList<Ingredient> m_7527_() {
        return recipeItems;
    }


    @Override
    public ItemStack m_5874_(SimpleContainer pContainer) {
        return output.m_41777_();
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // Returns true for any width and height, including zero.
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

    public static class Type implements RecipeType<TreeAbsorberRecipe> {
        private Type() { }
        public static final Type INSTANCE = new Type();
        /**
         * Plain string id for the type; the serializer's ID uses the same path under the miners
         * namespace.
         */
        public static final String ID = "tree_absorber";
    }

    public static class Serializer implements RecipeSerializer<TreeAbsorberRecipe> {

        @Override
        public TreeAbsorberRecipe m_6729_(ResourceLocation id, JsonObject json) {
            ItemStack output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
            JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");

            // Always three slots, filled from the first three entries of the JSON array; a shorter
            // array makes get(i) throw, and extra entries are ignored.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43917_(ingredients.get(i)));
            }
            return new TreeAbsorberRecipe(id, output, inputs);
        }

        @Override
        public TreeAbsorberRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The length comes from the leading int that m_6178_ writes, so it matches what was
            // sent rather than the fixed three of the JSON path.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);

            for (int i = 0; i < inputs.size(); i++) {
                inputs.set(i, Ingredient.m_43940_(buf));
            }
            // Read after the ingredients because m_6178_ writes the output last; reading in
            // another order would misread the buffer.
            ItemStack output = buf.m_130267_();
            return new TreeAbsorberRecipe(id, output, inputs);

        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, TreeAbsorberRecipe recipe) {
            // Writes the count, each ingredient, then the output, the exact order m_8005_ reads
            // them back.
            buf.writeInt(recipe.m_7527_().size());
            for (Ingredient ing : recipe.m_7527_()) {
                ing.m_43923_(buf);
            }
            buf.writeItemStack(recipe.m_8043_(), false);
        }

        /**
         * Ignores the given name and returns the shared instance.
         */
        public RecipeSerializer<?> setRegistryName(ResourceLocation name) {
            return INSTANCE;
        }

        public @Nullable ResourceLocation getRegistryName() {
            // Always the fixed ID below, whatever name was passed to setRegistryName.
            return ID;
        }

        public Class<RecipeSerializer<?>> getRegistryType() {
            return castClass(RecipeSerializer.class);
        }

        // Unchecked cast to get the generic registry type from the raw class
        @SuppressWarnings("unchecked")
        private static <G> Class<G> castClass(Class<?> cls) {
            return (Class<G>) cls;
        }

        public static final Serializer INSTANCE = new Serializer();
        public static final ResourceLocation ID = new ResourceLocation("miners", "tree_absorber");
    }
}
