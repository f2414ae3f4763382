// Stand-in (stubs/) for JEI 11: a slot being laid out. Not JEI's code.
package mezz.jei.api.gui.builder;

public interface IRecipeSlotBuilder extends IIngredientAcceptor<IRecipeSlotBuilder> {
}
