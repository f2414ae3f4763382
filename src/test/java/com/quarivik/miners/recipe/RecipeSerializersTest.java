/*
 * Writes one recipe for each of the eleven miners recipe types, plus one malformed tier-3 recipe,
 * into a temporary datapack. It then starts the game on that datapack and keeps both the server's
 * and the client's RecipeManager. byId indexes each manager by recipe id. The tests use these
 * indexes to compare the two sides, to check that the malformed file is reported and left out, and
 * to check matching and assembling for every type.
 */
package com.quarivik.miners.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.MinersExample;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** The eleven recipe types, read from a datapack and sent to the client as the game does. */
class RecipeSerializersTest {
    /**
     * Each name is both the type path under miners and, prefixed by test_, the file name and
     * recipe id.
     */
    private static final List<String> TYPES = List.of("miner_tier_1", "miner_tier_2", "miner_tier_3", "miner_tier_4",
            "miner_tier_5", "miner_tier_6", "miner_tier_7", "miner_tier_8", "miner_tier_9", "miner_tier_10", "tree_absorber");

    @TempDir
    static Path datapack;

    static RecipeManager server;
    static RecipeManager client;

    @BeforeAll
    static void start() throws IOException {
        Path recipes = Files.createDirectories(datapack.resolve("data/miners/recipes"));
        for (String type : TYPES) {
            // Ingredient 0 accepts iron or gold ore, followed by stone and dirt, and the output is
            // three oak logs, so every type is fed identical data.
            Files.writeString(recipes.resolve("test_" + type + ".json"), "{\"type\": \"miners:" + type + "\", \"ingredients\": ["
                    + "[{\"item\": \"minecraft:iron_ore\"}, {\"item\": \"minecraft:gold_ore\"}], {\"item\": \"minecraft:stone\"},"
                    + " {\"item\": \"minecraft:dirt\"}], \"output\": {\"item\": \"minecraft:oak_log\", \"count\": 3}}");
        }
        // This recipe has two ingredients, fewer than three, so the server must report it and
        // neither side may hold it.
        Files.writeString(recipes.resolve("too_few.json"), "{\"type\": \"miners:miner_tier_3\", \"ingredients\": ["
                + "{\"item\": \"minecraft:iron_ore\"}, {\"item\": \"minecraft:stone\"}], \"output\": {\"item\": \"minecraft:iron_ore\"}}");
        server = MinersExample.startGame(datapack).m_7465_();
        // The client side is the RecipeManager of the level kept in the client's Minecraft
        // instance, so the recipes seen there are the ones that reached the client.
        client = Minecraft.m_91087_().f_91073_.m_7465_();
    }

    private static Map<ResourceLocation, Recipe<?>> byId(RecipeManager recipes) {
        // Collectors.toMap throws IllegalStateException when two recipes share an id, so a
        // duplicate id fails the test at this point.
        return recipes.getRecipes().stream().collect(Collectors.toMap(Recipe::m_6423_, Function.identity()));
    }

    private static String describe(Recipe<?> recipe) {
        return recipe.m_7527_() + " -> " + recipe.m_8043_();
    }

    @Test
    void eachTypeReadFromJsonAndSentToTheClientKeepsItsIngredientsAndOutput() {
        Map<ResourceLocation, Recipe<?>> onServer = byId(server);
        Map<ResourceLocation, Recipe<?>> onClient = byId(client);
        // Equal key sets mean no recipe is lost or added on the way to the client.
        assertEquals(onServer.keySet(), onClient.keySet());
        for (String type : TYPES) {
            ResourceLocation id = new ResourceLocation("miners", "test_" + type);
            for (Recipe<?> recipe : List.of(onServer.get(id), onClient.get(id))) {
                // assertSame demands the very type instance from the registry, not an equal one.
                assertSame(ForgeRegistries.RECIPE_TYPES.getValue(new ResourceLocation("miners", type)), recipe.m_6671_(), type);
                // The iron or gold alternatives must stay one two-item ingredient on both sides.
                assertEquals("[[minecraft:iron_ore, minecraft:gold_ore], [minecraft:stone], [minecraft:dirt]] -> 3 minecraft:oak_log",
                        describe(recipe), type);
            }
        }
    }

    @Test
    void aRecipeWithFewerThanThreeIngredientsIsReportedAndSkipped() {
        // Exactly one error is expected, so the eleven valid files must load without any.
        assertEquals(1, server.errors().size());
        assertTrue(server.errors().get(0).contains("miners:too_few"), server.errors().get(0));
        assertFalse(byId(server).containsKey(new ResourceLocation("miners", "too_few")));
        assertFalse(byId(client).containsKey(new ResourceLocation("miners", "too_few")));
    }

    @SuppressWarnings("unchecked")
    @Test
    void aRecipeMatchesOnSlot0AgainstIngredient0Only() {
        Function<String, ItemStack> stack = id -> new ItemStack(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)));
        for (String type : TYPES) {
            Recipe<SimpleContainer> recipe = (Recipe<SimpleContainer>) byId(client).get(new ResourceLocation("miners", "test_" + type));
            // Gold ore in slot 0 matches ingredient 0. Stone, which only ingredient 1 takes, fails
            // in slot 0. Iron ore in slot 1 with slot 0 empty also fails, so only slot 0 is
            // compared. The level argument is null.
            assertTrue(recipe.m_5818_(new SimpleContainer(stack.apply("minecraft:gold_ore")), null), type);
            assertFalse(recipe.m_5818_(new SimpleContainer(stack.apply("minecraft:stone")), null), type);
            assertFalse(recipe.m_5818_(new SimpleContainer(ItemStack.EMPTY, stack.apply("minecraft:iron_ore")), null), type);
        }
    }

    @SuppressWarnings("unchecked")
    @Test
    void changingAnAssembledStackLeavesTheRecipesOutputAlone() {
        for (String type : TYPES) {
            Recipe<SimpleContainer> recipe = (Recipe<SimpleContainer>) byId(server).get(new ResourceLocation("miners", "test_" + type));
            // The first assembled stack is altered with m_41774_(3). A second assembly must still
            // give 3 logs, so assembling cannot hand out the stored output itself.
            recipe.m_5874_(new SimpleContainer()).m_41774_(3);
            assertEquals("3 minecraft:oak_log", recipe.m_5874_(new SimpleContainer()).toString(), type);
        }
    }
}
