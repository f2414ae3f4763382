/*
 * Registers eight miner blocks, tiers 1 to 7 and 10, each paired with a block item under the same
 * id in the miners namespace. Every block goes through registerBlock, which queues the block
 * together with an item that looks the block up only when the item registry is filled. register
 * then attaches both deferred registers to the mod bus, and nothing here is registered until that
 * call.
 */
package com.quarivik.miners.block;

import com.quarivik.miners.block.custom.MinerTier1Block;
import com.quarivik.miners.block.custom.MinerTier4Block;
import com.quarivik.miners.block.custom.MinerTier5Block;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The miner blocks, each with a block item of the same name. Tiers 4 and 5 have a block entity; the others are plain.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "miners");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "miners");

    /**
     * All eight blocks share the same properties. Tiers 1, 2, 3, 6, 7 and 10 are plain
     * MinerTier1Block instances with LIT but no block entity; only tiers 4 and 5 use the classes
     * that have one.
     */
    public static final RegistryObject<Block> MINER_TIER_1 = registerBlock("miner_tier_1",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_2 = registerBlock("miner_tier_2",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_3 = registerBlock("miner_tier_3",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_4 = registerBlock("miner_tier_4",
            () -> new MinerTier4Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_5 = registerBlock("miner_tier_5",
            () -> new MinerTier5Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_6 = registerBlock("miner_tier_6",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_7 = registerBlock("miner_tier_7",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    public static final RegistryObject<Block> MINER_TIER_10 = registerBlock("miner_tier_10",
            () -> new MinerTier1Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));

    /**
     * The item supplier calls registered.get() only when it runs. Calling it directly here would
     * fail, because the block does not exist yet while the static fields initialise.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Both registers must be attached, or MinersTest finds no miners ids in BLOCKS and ITEMS.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
    }
}
