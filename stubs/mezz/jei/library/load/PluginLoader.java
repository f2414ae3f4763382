// Stand-in (stubs/) for JEI 11: runs plugins as JEI does. It constructs each @JeiPlugin class, lets every plugin register
// its categories and then its recipes, matches recipes to categories by recipe type (uid and class), and lays out and draws
// each recipe as a page. A background texture must exist and hold the region asked for. Not JEI's code.
package mezz.jei.library.load;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.vertex.PoseStack;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class PluginLoader {

    /** A laid-out slot: its role, place, whether it is drawn, and the ids of the items it shows. */
    public record Slot(RecipeIngredientRole role, int x, int y, boolean visible, List<String> items) {
    }

    /** One recipe as JEI shows it: the category's title and type, its background, its slots and the text drawn on it. */
    public record Page(String title, RecipeType<?> type, IDrawable background, List<Slot> slots, List<String> text) {
    }

    private static final IFocusGroup NO_FOCUS = new IFocusGroup() { };
    private static final IRecipeSlotsView SLOTS_VIEW = new IRecipeSlotsView() { };

    public static List<Page> load(String... pluginClassNames) {
        List<IModPlugin> plugins = new ArrayList<>();
        for (String name : pluginClassNames) {
            try {
                Class<?> pluginClass = Class.forName(name);
                // Plugins come only from the class names passed in, not from a scan of loaded mods
                // for @JeiPlugin as JEI does; the annotation is only checked here.
                if (!pluginClass.isAnnotationPresent(JeiPlugin.class)) {
                    throw new IllegalStateException(name + " has no @JeiPlugin annotation");
                }
                plugins.add((IModPlugin) pluginClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + name, e);
            }
        }
        IGuiHelper guiHelper = new GuiHelper();
        List<IRecipeCategory<?>> categories = new ArrayList<>();
        for (IModPlugin plugin : plugins) {
            plugin.registerCategories(new IRecipeCategoryRegistration() {
                @Override
                public void addRecipeCategories(IRecipeCategory<?>... added) {
                    for (IRecipeCategory<?> category : added) {
                        if (categories.stream().anyMatch(c -> c.getRecipeType().equals(category.getRecipeType()))) {
                            throw new IllegalArgumentException("A category is already registered for " + category.getRecipeType());
                        }
                        categories.add(category);
                    }
                }

                @Override
                public IJeiHelpers getJeiHelpers() {
                    return () -> guiHelper;
                }
            });
        }
        Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
        for (IModPlugin plugin : plugins) {
            plugin.registerRecipes(new IRecipeRegistration() {
                @Override
                public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
                    if (categories.stream().noneMatch(c -> c.getRecipeType().equals(recipeType))) {
                        System.err.println("No recipe category is registered for " + recipeType);
                    }
                    recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(added);
                }
            });
        }
        List<Page> pages = new ArrayList<>();
        for (IRecipeCategory<?> category : categories) {
            for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) {
                pages.add(page(category, recipe));
            }
        }
        return pages;
    }

    private static <T> Page page(IRecipeCategory<T> category, Object recipe) {
        T typed = category.getRecipeType().getRecipeClass().cast(recipe);
        List<Slot> slots = new ArrayList<>();
        category.setRecipe(new IRecipeLayoutBuilder() {
            @Override
            public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
                return slot(slots, role, x, y, true);
            }

            @Override
            public IRecipeSlotBuilder addInvisibleIngredients(RecipeIngredientRole role) {
                return slot(slots, role, 0, 0, false);
            }
        }, typed, NO_FOCUS);
        Font font = Minecraft.m_91087_().f_91062_;
        font.drawn().clear();
        // draw receives an empty slots view and a mouse position of 0, 0 here, whereas JEI passes
        // the laid-out slots and the real cursor position.
        category.draw(typed, SLOTS_VIEW, new PoseStack(), 0, 0);
        return new Page(category.getTitle().getString(), category.getRecipeType(), category.getBackground(), slots,
                List.copyOf(font.drawn()));
    }

    private static IRecipeSlotBuilder slot(List<Slot> slots, RecipeIngredientRole role, int x, int y, boolean visible) {
        Slot slot = new Slot(role, x, y, visible, new ArrayList<>());
        slots.add(slot);
        return new IRecipeSlotBuilder() {
            @Override
            public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
                ingredient.getItems().forEach(item -> slot.items().add(item.toString()));
                return this;
            }

            @Override
            public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
                slot.items().add(itemStack.getItem().toString());
                return this;
            }
        };
    }

    private static IDrawable drawable(int width, int height) {
        return new IDrawable() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }

    private static final class GuiHelper implements IGuiHelper {

        @Override
        public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
            try (InputStream in = PluginLoader.class.getClassLoader().getResourceAsStream(path)) {
                BufferedImage image = in == null ? null : ImageIO.read(in);
                if (image == null) {
                    throw new IllegalStateException("Missing texture " + texture);
                }
                if (u + width > image.getWidth() || v + height > image.getHeight()) {
                    throw new IllegalStateException("Texture " + texture + " is smaller than " + (u + width) + "x" + (v + height));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return drawable(width, height);
        }

        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            // The type and ingredient are ignored here, and the result carries only a 16 by 16
            // size, whereas JEI's helper returns a drawable that renders the given ingredient.
            return drawable(16, 16);
        }
    }
}
