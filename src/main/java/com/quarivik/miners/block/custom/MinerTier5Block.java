/*
 * Same pattern as tier 4, bound to MinerTier5BlockEntity: the block creates that entity and hands
 * the level a ticker forwarding each tick to MinerTier5BlockEntity.tick. LIT and its false default
 * come from MinerTier1Block.
 */
package com.quarivik.miners.block.custom;

import com.quarivik.miners.block.entities.ModBlockEntities;
import com.quarivik.miners.block.entities.custom.MinerTier5BlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The tier 5 miner: its block entity does the mining, ticked on both sides.
 */
public class MinerTier5Block extends MinerTier1Block implements EntityBlock {

    public MinerTier5Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MinerTier5BlockEntity(pos, state);
    }

    /**
     * The requested type is compared by identity with the registered tier 5 type. A match gets a
     * ticker on any level; any other type gets null, which keeps the cast in the lambda limited to
     * tier 5 entities.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ModBlockEntities.MINER_TIER_5_BLOCK_ENTITY.get()
                ? (tickLevel, pos, tickState, entity) -> MinerTier5BlockEntity.tick(tickLevel, pos, tickState, (MinerTier5BlockEntity) entity)
                : null;
    }
}
