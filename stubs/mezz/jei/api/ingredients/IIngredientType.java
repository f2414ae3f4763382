// Stand-in (stubs/) for JEI 11: a kind of ingredient. Not JEI's code.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {

    Class<? extends T> getIngredientClass();
}
