/*
 * Adds one tier-4 recipe to a temporary datapack, starts the game on it, then loads the mod's JEI
 * plugin by class name through PluginLoader, so that each recipe becomes a page with its title,
 * type, slots, drawn text and background. The start method builds the pages once. Both tests then
 * read them: one checks the page count per tier, the other checks each page's layout and text.
 */
package com.quarivik.miners.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import example.MinersExample;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;

/** The JEI pages of the mod's plugin, run as JEI runs it on the client's recipes. */
class JEIMinersPluginTest {
    /**
     * Static, so JUnit makes the directory once, before start writes into it.
     */
    @TempDir
    static Path datapack;

    static List<PluginLoader.Page> pages;

    @BeforeAll
    static void start() throws IOException {
        Path recipes = Files.createDirectories(datapack.resolve("data/miners/recipes"));
        // Its ore, stone bricks and miner are expected in slots 2, 3 and 1 of its page. This file
        // gives tier 4 its second page, and it is the page the layout test finds by its ore.
        Files.writeString(recipes.resolve("deep_tier_4.json"), "{\"type\": \"miners:miner_tier_4\", \"ingredients\": ["
                + "{\"item\": \"minecraft:deepslate_iron_ore\"}, {\"item\": \"minecraft:stone_bricks\"}, {\"item\": \"miners:miner_tier_4\"}],"
                + " \"output\": {\"item\": \"minecraft:deepslate_iron_ore\"}}");
        MinersExample.startGame(datapack);
        pages = PluginLoader.load("com.quarivik.miners.integration.jei.JEIMinersPlugin");
    }

    @Test
    void thePluginShowsEachTiersRecipesOnItsCategory() {
        Map<String, Integer> byTitle = new TreeMap<>();
        for (PluginLoader.Page page : pages) {
            // A title such as "Miner Tier 10" leaves "10", so the type must be
            // miners:miner_tier_10 with recipe class MinerTier10Recipe.
            String tier = page.title().replace("Miner Tier ", "");
            assertEquals("miners:miner_tier_" + tier, page.type().getUid().toString());
            assertEquals("MinerTier" + tier + "Recipe", page.type().getRecipeClass().getSimpleName());
            byTitle.merge(page.title(), 1, Integer::sum);
        }
        // Tier 4 counts 2 because of the datapack file. Tiers 8 and 9 must have no page at all.
        assertEquals(Map.of("Miner Tier 1", 1, "Miner Tier 2", 1, "Miner Tier 3", 1, "Miner Tier 4", 2, "Miner Tier 5", 1,
                "Miner Tier 6", 1, "Miner Tier 7", 1, "Miner Tier 10", 1), byTitle);
    }

    @Test
    void aPageLaysOutTheBuildAndDrawsItsTranslatedLines() {
        for (PluginLoader.Page page : pages) {
            String miner = "miners:miner_tier_" + page.title().replace("Miner Tier ", "");
            List<PluginLoader.Slot> slots = page.slots();
            assertEquals(5, slots.size(), page.title());
            assertEquals(new PluginLoader.Slot(RecipeIngredientRole.INPUT, 135, 5, true, List.of("minecraft:chest")), slots.get(0));
            assertEquals(new PluginLoader.Slot(RecipeIngredientRole.INPUT, 135, 24, true, List.of(miner)), slots.get(1));
            // Only the y of slots 2 and 3 is checked. They are 19 apart, as the chest and miner
            // slots are (5 and 24).
            assertEquals(List.of(43, 62), List.of(slots.get(2).y(), slots.get(3).y()));
            assertEquals(new PluginLoader.Slot(RecipeIngredientRole.OUTPUT, 0, 0, false, slots.get(2).items()), slots.get(4));
            // Text lines step 8 down from y 7. Each count is drawn 4 below its slot: 43 + 4 = 47
            // and 62 + 4 = 66.
            assertEquals(List.of("(5, 7) #000000 Put a chest on top", "(5, 15) #000000 of the miner. Below it,",
                    "(5, 23) #000000 fill a 3x3 column four", "(5, 31) #000000 deep with 36 ore blocks,",
                    "(5, 39) #000000 and stand 32 frame", "(5, 47) #000000 blocks around it.",
                    "(154, 47) #000000 x36", "(154, 66) #000000 x32"), page.text(), page.title());
            assertEquals(List.of(176, 83), List.of(page.background().getWidth(), page.background().getHeight()));
        }
        // If no page shows deepslate iron ore in slot 2, orElseThrow fails the test.
        PluginLoader.Page deep = pages.stream().filter(p -> p.slots().get(2).items().equals(List.of("minecraft:deepslate_iron_ore")))
                .findFirst().orElseThrow();
        assertEquals(List.of("minecraft:stone_bricks"), deep.slots().get(3).items());
    }
}
