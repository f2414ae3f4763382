/*
 * Base miner block: adds the boolean LIT property to the block state and makes LIT false in the
 * default state; tiers 4 and 5 extend it to add a block entity.
 */
package com.quarivik.miners.block.custom;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A miner block. LIT is on while the miner is working; it starts off.
 */
public class MinerTier1Block extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public MinerTier1Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    /**
     * Declares LIT on the state definition; without it the constructor's default state would have
     * no LIT to set.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }
}
