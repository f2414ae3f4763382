/*
 * Adds one JEI category for each of eight miner tiers, 1 to 7 and 10, and fills each category with
 * the recipes of the matching recipe type. registerRecipes takes the recipe manager from the
 * client level, which the example's startGame fills with recipes that came through the recipe
 * packet. The tier 8, tier 9 and tree absorber types that ModRecipes registers get no category
 * here, so their recipes appear on no page.
 */
package com.quarivik.miners.integration.jei;

import com.quarivik.miners.recipe.MinerTier1Recipe;
import com.quarivik.miners.recipe.MinerTier10Recipe;
import com.quarivik.miners.recipe.MinerTier2Recipe;
import com.quarivik.miners.recipe.MinerTier3Recipe;
import com.quarivik.miners.recipe.MinerTier4Recipe;
import com.quarivik.miners.recipe.MinerTier5Recipe;
import com.quarivik.miners.recipe.MinerTier6Recipe;
import com.quarivik.miners.recipe.MinerTier7Recipe;

import java.util.Objects;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Shows how to build a miner of each tier: one category per tier, filled with that tier's recipes from the client's
 * recipe manager.
 */
@JeiPlugin
public class JEIMinersPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Plugin id miners:jei_plugin.
        return new ResourceLocation("miners", "jei_plugin");
    }

    /**
     * registerRecipes sends recipes to each category through that category's RECIPE_TYPE. A
     * category added here therefore needs a matching addRecipes line there.
     */
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
        registration.addRecipeCategories(
                new MinerTier1RecipeCategory(guiHelper),
                new MinerTier2RecipeCategory(guiHelper),
                new MinerTier3RecipeCategory(guiHelper),
                new MinerTier4RecipeCategory(guiHelper),
                new MinerTier5RecipeCategory(guiHelper),
                new MinerTier6RecipeCategory(guiHelper),
                new MinerTier7RecipeCategory(guiHelper),
                new MinerTier10RecipeCategory(guiHelper));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // requireNonNull throws a NullPointerException at once if no client level has been stored
        // in f_91073_ yet.
        RecipeManager recipeManager = Objects.requireNonNull(Minecraft.m_91087_().f_91073_).m_7465_();
        // Type.INSTANCE is the same object ModRecipes registers, so this lookup finds the recipes
        // loaded under miners:miner_tier_1. A tier with no recipes leaves its category empty.
        registration.addRecipes(MinerTier1RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier1Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier2RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier2Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier3RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier3Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier4RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier4Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier5RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier5Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier6RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier6Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier7RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier7Recipe.Type.INSTANCE));
        registration.addRecipes(MinerTier10RecipeCategory.RECIPE_TYPE, recipeManager.m_44013_(MinerTier10Recipe.Type.INSTANCE));
    }
}
