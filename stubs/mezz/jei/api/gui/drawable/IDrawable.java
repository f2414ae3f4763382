// Stand-in (stubs/) for JEI 11: something drawn on a page; the stand-in keeps only its size. Not JEI's code.
package mezz.jei.api.gui.drawable;

public interface IDrawable {

    int getWidth();

    int getHeight();
}
