// Stand-in (stubs/) for JEI 11: JEI's helpers. Not JEI's code.
package mezz.jei.api.helpers;

public interface IJeiHelpers {

    IGuiHelper getGuiHelper();
}
