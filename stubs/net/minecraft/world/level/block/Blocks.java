// Stand-in (stubs/) for Minecraft 1.19.2: air, the chest, and the plain vanilla blocks that this project's data, example
// and tests name, each registered with its block item. Not the game's code.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    private static final List<String> PLAIN = List.of(
            "stone", "oak_planks", "lapis_block", "copper_block", "iron_block", "gold_block", "diamond_block",
            "emerald_block", "netherite_block", "beacon",
            "coal_ore", "deepslate_coal_ore", "copper_ore", "deepslate_copper_ore", "lapis_ore", "deepslate_lapis_ore",
            "iron_ore", "deepslate_iron_ore", "gold_ore", "deepslate_gold_ore", "redstone_ore", "deepslate_redstone_ore",
            "diamond_ore", "deepslate_diamond_ore", "emerald_ore", "deepslate_emerald_ore", "ancient_debris",
            "oak_fence", "cobblestone_wall", "stone_bricks", "cut_copper", "iron_bars", "quartz_pillar", "obsidian",
            "crying_obsidian", "end_stone_bricks", "oak_log", "oak_leaves", "oak_sapling", "dirt");

    /**
     * Air has no block item here; the game gives it one.
     */
    public static final Block f_50016_ = register("air", new Block(properties()), false);
    public static final Block f_50087_ = register("chest", new ChestBlock(properties()), true);

    static {
        // None gets state properties here; oak_log has some in the game.
        PLAIN.forEach(id -> register(id, new Block(properties()), true));
    }

    /** The game's bootstrap: vanilla blocks and items are registered before mods load. */
    public static void bootstrap() {
        // Loading this class registers the blocks; the empty item is registered with Items.
        ForgeRegistries.ITEMS.getKey(Items.f_41852_);
    }

    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76278_);
    }

    private static Block register(String id, Block block, boolean withItem) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        if (withItem) {
            ForgeRegistries.ITEMS.register(new ResourceLocation(id), new BlockItem(block, new Item.Properties()));
        }
        return block;
    }
}
