/*
 * Shows MinerTier1Recipe entries in JEI on a 176 by 83 panel cut from the miners GUI texture. The
 * constructor builds the background and icon once, and the getters return them unchanged.
 * setRecipe places four input slots and one hidden output, and draw paints six text lines and two
 * count labels over the panel. Every recipe must provide at least two m_7527_ entries.
 */
package com.quarivik.miners.integration.jei;

import com.quarivik.miners.block.ModBlocks;
import com.quarivik.miners.recipe.MinerTier1Recipe;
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

public class MinerTier1RecipeCategory implements IRecipeCategory<MinerTier1Recipe> {
    public final static ResourceLocation UID = new ResourceLocation("miners", "miner_tier_1");
    public final static ResourceLocation TEXTURE = new ResourceLocation("miners", "textures/gui/jei_miners.png");

    final static RecipeType<MinerTier1Recipe> RECIPE_TYPE = RecipeType.create("miners", "miner_tier_1", MinerTier1Recipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public MinerTier1RecipeCategory(IGuiHelper helper) {
        // The slot and text positions below are measured inside this region, so the bottom slot at
        // y 62 and the bottom label at y 66 fit within its 83-pixel height.
        this.background = helper.createDrawable(TEXTURE, 0, 0, 176, 83);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.MINER_TIER_1.get()));
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public RecipeType<MinerTier1Recipe> getRecipeType() {
        // Creates a fresh RecipeType on each call from the tier 1 serializer's id and the recipe
        // class.
        return new RecipeType<>(ModRecipes.MINER_TIER_1_SERIALIZER.getId(), MinerTier1Recipe.class);
    }

    @Override
    public Component getTitle() {
        return Component.m_237113_("Miner Tier 1");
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
    public void setRecipe(IRecipeLayoutBuilder builder, MinerTier1Recipe recipe, @NotNull IFocusGroup focus) {
        // The slots line up at x 135, 19 pixels apart (y 5, 24, 43, 62); the top two show fixed
        // stacks no matter which recipe is shown.
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 5)
                .addItemStack(new ItemStack(Blocks.f_50087_));

        builder.addSlot(RecipeIngredientRole.INPUT, 135, 24)
                .addItemStack(new ItemStack(ModBlocks.MINER_TIER_1.get()));

        builder.addSlot(RecipeIngredientRole.INPUT, 135, 43)
                .addIngredients(recipe.m_7527_().get(0));

        // get(1) fails when the recipe's list holds fewer than two entries.
        builder.addSlot(RecipeIngredientRole.INPUT, 135, 62)
                .addIngredients(recipe.m_7527_().get(1));

        // Index 0 also goes in as an output JEI never draws, so an output lookup of that
        // ingredient also reaches this recipe.
        builder.addInvisibleIngredients(RecipeIngredientRole.OUTPUT)
                .addIngredients(recipe.m_7527_().get(0));



    }

    @Override
    public void draw(@NotNull MinerTier1Recipe recipe, @NotNull IRecipeSlotsView recipeSlotsView, @NotNull PoseStack stack, double mouseX, double mouseY) {
        // Neither the recipe nor the mouse position is read, so each recipe shows the same six
        // lines at x 5, 8 pixels apart from y 7 to 47, in opaque black.
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_1"), 5, 7, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_2"), 5, 15, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_3"), 5, 23, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_4"), 5, 31, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_5"), 5, 39, Color.black.getRGB());
        minecraft.f_91062_.m_92889_(stack, Component.m_237115_("jei.recipes.miners_line_6"), 5, 47, Color.black.getRGB());

        // x 154 lies 19 pixels right of the slot column, and y 47 is the third slot's 43 plus 4,
        // so the label sits beside that slot; y 66 is the fourth slot's 62 plus 4.
        minecraft.f_91062_.m_92889_(stack, Component.m_237113_("x36"), 154 , 47, Color.black.getRGB());

        minecraft.f_91062_.m_92889_(stack, Component.m_237113_("x32"), 154 , 66, Color.black.getRGB());


    }
}
