/*
 * Loads the mod the way MinersExample does and checks what it registered, as exact sets of
 * miners-namespace ids. It expects eight miner blocks and their items, block entity types for
 * tiers 4 and 5 only, and eleven recipe serializers and types. Comparing sets ignores order but
 * fails on any missing or extra id.
 */
package com.quarivik.miners;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class MinersTest {

    @Test
    void constructingTheModRegistersItsParts() {
        ModLoader.loadMods("com.quarivik.miners.Miners");

        List<String> miners = List.of("miner_tier_1", "miner_tier_2", "miner_tier_3", "miner_tier_4", "miner_tier_5",
                "miner_tier_6", "miner_tier_7", "miner_tier_10");
        assertEquals(ids(miners), registered(ForgeRegistries.BLOCKS));
        assertEquals(ids(miners), registered(ForgeRegistries.ITEMS));
        for (String miner : miners) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("miners", miner));
            // An ItemStack made from a block is non-empty only if the block has an item, which
            // registerBlock supplies.
            assertFalse(new ItemStack(block).m_41619_(), miner + " has a block item");
        }
        assertEquals(ids(List.of("miner_tier_4", "miner_tier_5")), registered(ForgeRegistries.BLOCK_ENTITY_TYPES));
        List<String> recipes = List.of("miner_tier_1", "miner_tier_2", "miner_tier_3", "miner_tier_4", "miner_tier_5",
                "miner_tier_6", "miner_tier_7", "miner_tier_8", "miner_tier_9", "miner_tier_10", "tree_absorber");
        assertEquals(ids(recipes), registered(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(ids(recipes), registered(ForgeRegistries.RECIPE_TYPES));
    }

    private static Set<ResourceLocation> ids(List<String> paths) {
        return paths.stream().map(path -> new ResourceLocation("miners", path)).collect(Collectors.toSet());
    }

    /**
     * Filtering by namespace keeps vanilla entries and other mods' entries out of the comparison.
     */
    private static Set<ResourceLocation> registered(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.getNamespace().equals("miners")).collect(Collectors.toSet());
    }
}
