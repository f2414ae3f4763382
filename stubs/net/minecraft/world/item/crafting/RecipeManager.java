// Stand-in (stubs/) for Minecraft 1.19.2: the recipes of a side. The server's are read from data through the serializer each
// recipe's "type" names; one that fails is reported and skipped. The client's arrive through ClientboundUpdateRecipesPacket.
// Not the game's code.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();
    private final List<String> errors = new ArrayList<>();

    /** Loads the server's recipes from the data's recipe files, by id; of files with one id, the last pack's wins. */
    public void apply(Map<ResourceLocation, List<JsonElement>> files) {
        byName.clear();
        errors.clear();
        files.forEach((id, json) -> {
            try {
                // Forge "conditions" are not checked here; the game skips a recipe whose
                // conditions fail.
                byName.put(id, fromJson(id, json.get(json.size() - 1).getAsJsonObject()));
            } catch (RuntimeException e) {
                errors.add("Parsing error loading recipe " + id + ": " + e);
            }
        });
    }

    private static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) {
            throw new JsonSyntaxException("Missing type, expected to find a string");
        }
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null) {
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        }
        return serializer.m_6729_(id, json);
    }

    /** The client's side: takes the recipes the server sent. */
    public void replaceRecipes(Collection<Recipe<?>> recipes) {
        byName.clear();
        recipes.forEach(recipe -> byName.put(recipe.m_6423_(), recipe));
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return byName.values().stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
    }

    public Collection<Recipe<?>> getRecipes() {
        return byName.values();
    }

    /** What the last load reported and skipped, as the game logs it. */
    public List<String> errors() {
        return errors;
    }
}
