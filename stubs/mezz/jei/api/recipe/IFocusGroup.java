// Stand-in (stubs/) for JEI 11: what the player is looking up. Not JEI's code.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
