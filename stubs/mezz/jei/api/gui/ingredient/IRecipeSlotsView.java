// Stand-in (stubs/) for JEI 11: the laid-out slots of a recipe, as handed to draw. Not JEI's code.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
