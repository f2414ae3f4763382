// Stand-in (stubs/) for JEI 11: takes the ingredients of a slot. Not JEI's code.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface IIngredientAcceptor<THIS extends IIngredientAcceptor<THIS>> {

    THIS addIngredients(Ingredient ingredient);

    THIS addItemStack(ItemStack itemStack);
}
