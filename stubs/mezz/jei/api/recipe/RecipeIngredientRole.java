// Stand-in (stubs/) for JEI 11: what an ingredient is to a recipe. Not JEI's code.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
