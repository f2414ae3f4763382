/*
 * Registers the block entity types for tiers 4 and 5 under the same ids as their blocks, each
 * valid for only its own block. The suppliers call ModBlocks' get() when the type registry fills,
 * so the blocks must be registered by then. MinerTier4Block and MinerTier5Block compare requested
 * types against the types registered here to pick their ticker.
 */
package com.quarivik.miners.block.entities;

import com.quarivik.miners.block.ModBlocks;
import com.quarivik.miners.block.entities.custom.MinerTier4BlockEntity;
import com.quarivik.miners.block.entities.custom.MinerTier5BlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "miners");

    public static final RegistryObject<BlockEntityType<MinerTier4BlockEntity>> MINER_TIER_4_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("miner_tier_4", () ->
                    BlockEntityType.Builder.m_155273_(MinerTier4BlockEntity::new, ModBlocks.MINER_TIER_4.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<MinerTier5BlockEntity>> MINER_TIER_5_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("miner_tier_5", () ->
                    BlockEntityType.Builder.m_155273_(MinerTier5BlockEntity::new, ModBlocks.MINER_TIER_5.get()).m_58966_(null));

    /**
     * Must be attached to the mod bus; Miners does so right after the block registers.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
