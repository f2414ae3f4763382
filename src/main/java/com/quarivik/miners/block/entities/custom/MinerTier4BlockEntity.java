/*
 * Drives a multiblock miner: each tick, tick() advances a per-instance counter, picks a work
 * interval from whichever of ten cap tag sets fills four fixed positions around blockPos, and
 * emits particles. On ticks where the counter is an exact multiple of that interval, it confirms
 * the block at blockPos is ModBlocks.MINER_TIER_4, then checks 36 positions for the MINER_TIER_4
 * tag and 32 for COPPER_SUPPORT_FRAME. When all hold and a block entity exists at m_7494_, it sets
 * LIT true, plays a sound and offers one item made from the block at m_7495_ to that entity's item
 * handler through Direction.UP. Otherwise LIT ends false. The counter is the only state kept
 * between calls.
 */
package com.quarivik.miners.block.entities.custom;

import com.quarivik.miners.block.ModBlocks;
import com.quarivik.miners.block.custom.MinerTier1Block;
import com.quarivik.miners.block.entities.ModBlockEntities;
import com.quarivik.miners.util.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

/**
 * Holds nothing but a tick counter; all behaviour lives in the static tick method, which receives
 * the entity explicitly and reads and writes the world around the entity's position.
 */
public class MinerTier4BlockEntity extends BlockEntity {

    /**
     * Binds this entity to the type registered as MINER_TIER_4_BLOCK_ENTITY; the position and
     * state go straight to BlockEntity unchanged.
     */
    public MinerTier4BlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(ModBlockEntities.MINER_TIER_4_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
    }

    /**
     * Ticks seen by this instance since creation, starting at zero; tick compares it against
     * tickRate with %, so it sets the phase of every work cycle. Each side holds its own instance,
     * so their counts advance independently. After about 2^31 increments the int wraps negative,
     * where Java's % still yields zero on exact multiples, so work continues, though the spacing
     * across the wrap can differ.
     */
    private int counter = 0;

    /**
     * Runs every tick on both sides; both may place particles, and only the server changes block
     * state and inserts items. The whole structure is checked again on every work tick rather than
     * cached, so breaking any part stops output on the next cycle.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, MinerTier4BlockEntity entity) {

        // Incremented before any check, so with no caps the first work cycle falls on the tick
        // where the counter reaches 220, not on tick zero.
        entity.counter++;
        // Interval used when none of the ten cap sets below is complete; each complete set
        // replaces it, stepping down by 20 from 200 for wooden to 20 for ultimate.
        int tickRate = 220;

        // Matching support caps on all four corners one block up shorten the mining interval
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)) {
            // All four corners must carry the same tag; three wooden corners and one stone corner
            // complete no set, so the default 220 remains.
            tickRate = 200;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)) {
            // These are independent ifs rather than else-if, so if a block carried more than one
            // cap tag and several sets matched, the later assignment would win; the sets run from
            // slowest to fastest.
            tickRate = 180;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)) {
            tickRate = 160;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)) {
            tickRate = 140;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)) {
            // Iron caps give 120, so work happens at counter values 120, 240, 360 and so on while
            // the whole structure holds.
            tickRate = 120;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)) {
            tickRate = 100;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)) {
            tickRate = 80;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)) {
            tickRate = 60;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)) {
            // Netherite gives 40, half the diamond interval of 80.
            tickRate = 40;
        }
        if (level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122030_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122020_(2)).m_222976_()
                .containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)
                &&  level.m_8055_(blockPos.m_6630_(1).m_122025_(2).m_122013_(2)).m_222976_()
                .containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)) {
            // Fastest interval: with all four ULTIMATE_SUPPORT_CAP corners the miner works every
            // 20 counter ticks, eleven times as often as the 220 default.
            tickRate = 20;
        }


        // The 201 cut sits just above the wooden rate: 220 (no complete set) fails, while 200 and
        // every lower rate pass, so this particle appears exactly when some cap set is complete.
        if (tickRate < 201) {
            // Issued every tick, not only on work ticks, at the centre of the block (+0.5 on each
            // coordinate), with the last three arguments all 0.5.
            level.m_7106_(ParticleTypes.f_123784_, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, 0.5, 0.5, 0.5);
        }

        // Reads LIT from the current state at blockPos rather than the blockState parameter, so a
        // LIT value written during an earlier work cycle shows here on every later tick.
        if (level.m_8055_(blockPos).m_61143_(MinerTier1Block.LIT)) {
            level.m_7106_(ParticleTypes.f_123785_, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5, 0.5, 0.5, 0.5);
        }

        // Both conditions are needed: the counter must be an exact multiple of tickRate, and the
        // state at blockPos must still be ModBlocks.MINER_TIER_4, so an entity left at a position
        // holding another block never works. Because tickRate is recomputed every tick, changing
        // caps mid-cycle moves the next work tick: at counter 130, switching from 200 to 60 makes
        // it fire at 180 rather than 200.
        if (entity.counter % tickRate == 0 && level.m_8055_(blockPos).m_60713_(ModBlocks.MINER_TIER_4.get())) {

            // The 3x3 column of miner blocks below and the copper frame around it must be complete
            if (level.m_8055_(blockPos.m_6625_(1)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122029_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122029_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122029_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122029_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122029_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122029_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122029_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122029_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122024_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122024_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122024_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122024_().m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122024_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122024_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122024_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122024_().m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_4) &&

                    level.m_8055_(blockPos.m_122025_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122025_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122025_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122025_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_122025_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122025_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122025_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122025_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_122030_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122030_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122030_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122030_(2).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_122030_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(2).m_122030_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(3).m_122030_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(4).m_122030_(2).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&

                    level.m_8055_(blockPos.m_6625_(1).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME) &&
                    level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_FRAME)) {

                // Reached only when all 68 tag checks pass: 36 MINER_TIER_4 positions (nine
                // columns at m_6625_ offsets 1 to 4) and 32 COPPER_SUPPORT_FRAME positions (four
                // corner columns at offsets 0 to 4, plus three positions on each of four sides at
                // offset 1). The && chain stops reading at the first position that fails.
                BlockState notWorkingState = level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, false);
                // LIT is first written false, so a complete structure with no block entity at
                // m_7494_ shows as idle; the true write below overrides it within the same tick
                // when a target exists.
                if (!level.f_46443_) {
                    level.m_46597_(blockPos, notWorkingState);
                }

                // Without a block entity at m_7494_ nothing is produced and LIT stays false. With
                // one, LIT turns true even if it offers no item handler or every slot refuses the
                // item.
                if (level.m_7702_(blockPos.m_7494_()) != null) {
                    // Read again after the false write, so the new state is built from the current
                    // state rather than from notWorkingState.
                    BlockState workingState = level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, true);
                    if (!level.f_46443_) {
                        level.m_46597_(blockPos, workingState);
                    }

                    // Not guarded by f_46443_, so each side that reaches this point makes the
                    // call; it uses the block's integer coordinates with volume and pitch both 1,
                    // once per work cycle.
                    level.m_7785_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), SoundEvents.f_12442_, SoundSource.BLOCKS, 1F, 1F, false);

                    // Fetched a second time; the enclosing test already showed it non-null this
                    // tick, which the assert restates. Java assertions run only when enabled, so
                    // in a normal run it checks nothing.
                    BlockEntity ent = level.m_7702_(blockPos.m_7494_());
                    // The output comes from whatever block sits at m_7495_ at this moment, not
                    // from any stored resource, so replacing that block changes what the next
                    // cycle yields.
                    Block blockBelow = level.m_8055_(blockPos.m_7495_()).m_60734_();
                    assert ent != null;
                    // Requests the handler exposed on Direction.UP; if the entity provides none,
                    // ifPresent skips the lambda and the cycle produces nothing.
                    ent.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(itemHandler -> {
                        // A fresh stack of one item is built each cycle; the lambda can use
                        // blockBelow and level because both are effectively final.
                        ItemStack stack = new ItemStack(blockBelow.m_5456_());
                        // Slots are tried in index order, so the item lands in the lowest slot
                        // that accepts it: with slots 0 and 1 full and slot 2 empty, it goes into
                        // slot 2.
                        for (int i = 0; i < itemHandler.getSlots(); i++) {
                            // The first insertItem passes true and only simulates; a slot is
                            // chosen when the returned remainder's m_41619_ reports true and
                            // isItemValid accepts the stack, so a slot that would take only part
                            // is skipped.
                            if (itemHandler.isItemValid(i, stack) && itemHandler.insertItem(i, stack, true).m_41619_()) {
                                if (!level.f_46443_) {
                                    // The real insert happens only when f_46443_ is false; the
                                    // other side still finds the same slot and breaks, but changes
                                    // nothing.
                                    itemHandler.insertItem(i, stack, false);
                                }
                                // Leaving after one slot means at most one item is inserted per
                                // cycle; if no slot qualifies, the loop ends and the stack goes
                                // unused.
                                break;
                            }
                        }
                    });
                }

            } else {

                // A broken pattern found on a work tick sets LIT false; between work ticks LIT
                // keeps its last value, so after part of the structure is removed the miner can
                // stay lit for up to tickRate more ticks.
                if (!level.f_46443_) {
                    level.m_46597_(blockPos, level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, false));
                }

            }
        }
    }
}
