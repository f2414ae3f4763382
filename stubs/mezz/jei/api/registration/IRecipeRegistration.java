// Stand-in (stubs/) for JEI 11: where a plugin hands JEI its recipes, by recipe type. Not JEI's code.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IRecipeRegistration {

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);
}
