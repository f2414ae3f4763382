/*
 * Declares block tag keys in the miners namespace: support caps, support frames, and the blocks
 * that tiers 4 and 5 each mine. The keys only name tags. What each tag holds comes from the data
 * the game loads, as TagLoader.loadBlockTags does in the example.
 */
package com.quarivik.miners.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {

    /**
     * MinerBlockEntityTest pairs each cap name below with a block and an interval, from wooden at
     * 200 ticks down to ultimate at 20 in steps of 20.
     */
    public static class Blocks {
        // Support caps: the same cap on all four corners above the frame shortens the mining interval.
        public static final TagKey<Block> WOODEN_SUPPORT_CAP = tag("wooden_support_cap");
        public static final TagKey<Block> STONE_SUPPORT_CAP = tag("stone_support_cap");
        public static final TagKey<Block> LAPIS_SUPPORT_CAP = tag("lapis_support_cap");
        public static final TagKey<Block> COPPER_SUPPORT_CAP = tag("copper_support_cap");
        public static final TagKey<Block> IRON_SUPPORT_CAP = tag("iron_support_cap");
        public static final TagKey<Block> GOLD_SUPPORT_CAP = tag("gold_support_cap");
        public static final TagKey<Block> DIAMOND_SUPPORT_CAP = tag("diamond_support_cap");
        public static final TagKey<Block> EMERALD_SUPPORT_CAP = tag("emerald_support_cap");
        public static final TagKey<Block> NETHERITE_SUPPORT_CAP = tag("netherite_support_cap");
        public static final TagKey<Block> ULTIMATE_SUPPORT_CAP = tag("ultimate_support_cap");

        /**
         * Frame tags for the two block-entity tiers. The tests build tier 4 frames from cut copper
         * and tier 5 frames from iron bars, and expect tier 5 to stay idle on a copper frame.
         */
        public static final TagKey<Block> COPPER_SUPPORT_FRAME = tag("copper_support_frame");
        public static final TagKey<Block> IRON_SUPPORT_FRAME = tag("iron_support_frame");

        // The blocks each tier mines.
        public static final TagKey<Block> MINER_TIER_4 = tag("miner_tier_4");
        public static final TagKey<Block> MINER_TIER_5 = tag("miner_tier_5");

        /**
         * E.g. tag("iron_support_cap") gives the key for miners:iron_support_cap.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("miners", name));
        }
    }
}
