/*
 * Gives the JEI recipe viewer its view of MinerTier7Recipe entries. The constructor prepares a
 * background from the shared miners texture and an icon of the tier 7 miner block, which the
 * getters reuse for every recipe. For each recipe, setRecipe places four input slots in a column
 * and one hidden output, and draw prints text and counts lined up with those slots.
 */
package com.quarivik.miners.integration.jei;

import com.quarivik.miners.block.ModBlocks;
import com.quarivik.miners.recipe.MinerTier7Recipe;
import com.quarivik.miners.recipe.ModRecipes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;

public class MinerTier7RecipeCategory implements IRecipeCategory<MinerTier7Recipe> {
    /**
     * The path is unique to tier 7 among these categories, so the identifiers do not clash.
     */
    public static final ResourceLocation UID = new ResourceLocation("miners", "miner_tier_7");
    public static final ResourceLocation TEXTURE = new ResourceLocation("miners", "textures/gui/jei_miners.png");

    /**
     * Uses the same namespace and path as UID, though getRecipeType builds its type from the
     * serializer id instead.
     */
    static final RecipeType<MinerTier7Recipe> RECIPE_TYPE = RecipeType.create("miners", "miner_tier_7", MinerTier7Recipe.class);
    private final IDrawable background;
    private final IDrawable icon;

    public MinerTier7RecipeCategory(IGuiHelper helper) {
        // Cuts 176 by 83 pixels starting at the top-left corner of the shared texture, which is
        // also the origin for slot and text positions.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 83);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.MINER_TIER_7.get()));

    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public RecipeType<MinerTier7Recipe> getRecipeType() {
        // Returns a new type on each call, keyed by the tier 7 serializer's id, so recipes from
        // that serializer are shown under this category.
        return new RecipeType<>(ModRecipes.MINER_TIER_7_SERIALIZER.getId(), MinerTier7Recipe.class);
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Miner Tier 7");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MinerTier7Recipe recipe, @NotNull IFocusGroup focusGroup) {
        // The first two slots show fixed stacks, and the column at x 135 has tops at 5, 24, 43 and
        // 62.
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 5).addItemStack(new ItemStack(Blocks.f_50087_));
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 24).addItemStack(new ItemStack(ModBlocks.MINER_TIER_7.get()));
        // Indexes m_7527_() at 0 and 1, so each recipe must hold at least two entries or get(1)
        // throws during layout.
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 43).addIngredients(recipe.m_7527_().get(0));
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 62).addIngredients(recipe.m_7527_().get(1));

        // Entry 0 is also registered as a hidden output, so asking JEI how that ingredient is made
        // reaches this recipe.
        builder.addInvisibleIngredients(RecipeIngredientRole.OUTPUT).addIngredients(recipe.m_7527_().get(0));

    }

    @Override
    public void draw(@NotNull MinerTier7Recipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull PoseStack stack, double mouseX, double mouseY) {

        Minecraft minecraft = Minecraft.m_91087_();

        // Six translated lines go down the left edge at x 5, from y 7 to y 47 in steps of 8.
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_1"), 5, 7, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_2"), 5, 15, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_3"), 5, 23, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_4"), 5, 31, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_5"), 5, 39, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_6"), 5, 47, Color.black.getRGB());
        // The counts are plain strings at x 154, each 4 pixels under the top of the slot it sits
        // beside (43 and 62).
        minecraft.f_91062_.m_92889_(stack, Component.m_237113_("x36"), 154, 47, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237113_("x32"), 154, 66, Color.black.getRGB());
    }
}
