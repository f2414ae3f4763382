/*
 * Drives a tier-five miner block that checks a fixed arrangement of tagged blocks around and below
 * it on a schedule. When the arrangement is complete, it puts one item made from the block under
 * it into an item handler exposed by the block entity at m_7494_(). The static tick method is the
 * only entry point and works on one instance's counter. It first picks a rate from cap blocks at
 * four positions, then uses that rate to decide whether this call runs the structure check. The
 * LIT property, defined on MinerTier1Block, records the result and drives a particle effect on
 * each call.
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
 * Holds only the call counter; the visible on or off flag lives in the block state at the entity's
 * position, not in this object.
 */
public class MinerTier5BlockEntity extends BlockEntity {

    /**
     * Counts calls to tick for this instance and is compared with the chosen rate by remainder. It
     * starts at 0 for every new instance because nothing here writes it to or reads it from saved
     * data. Past Integer.MAX_VALUE it wraps to negative values, and the remainder test still
     * matches only exact multiples.
     */
    private int counter = 0;

    /**
     * Binds the entity to the MINER_TIER_5_BLOCK_ENTITY entry from ModBlockEntities, read through
     * get() on each construction.
     */
    public MinerTier5BlockEntity(BlockPos pWorldPosition, BlockState pBlockState) {
        super(ModBlockEntities.MINER_TIER_5_BLOCK_ENTITY.get(), pWorldPosition, pBlockState);
    }




    /**
     * Each call advances counter by exactly one, so every rate below counts calls to this method
     * rather than any other unit of time.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, MinerTier5BlockEntity entity) {
        entity.counter++;
        // Default interval, kept when no full set of cap blocks is found; with it the structure
        // check runs at counters 220, 440, 660 and so on.
        int tickRate = 220;

        // Every cap tier tests the same four positions: m_6630_(1) from blockPos, combined with an
        // m_122020_ or m_122013_ offset of 2 and an m_122025_ or m_122030_ offset of 2. The inner
        // test needs the other three positions to carry the same tag, so a single odd block keeps
        // whatever value an earlier tier set, or 220.
        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)
            && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)
            && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.WOODEN_SUPPORT_CAP)) {
                tickRate = 200;
            }
        }

        // Tiers are tested in a fixed order and each full match overwrites tickRate, so when the
        // four blocks carry several cap tags the later, lower rate wins; for example, blocks
        // tagged both WOODEN_SUPPORT_CAP and STONE_SUPPORT_CAP give 180, not 200.
        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.STONE_SUPPORT_CAP)) {
                tickRate = 180;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.LAPIS_SUPPORT_CAP)) {
                tickRate = 160;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.COPPER_SUPPORT_CAP)) {
                tickRate = 140;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_CAP)) {
                tickRate = 120;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.GOLD_SUPPORT_CAP)) {
                tickRate = 100;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.DIAMOND_SUPPORT_CAP)) {
                tickRate = 80;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.EMERALD_SUPPORT_CAP)) {
                tickRate = 60;
            }
        }

        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.NETHERITE_SUPPORT_CAP)) {
                tickRate = 40;
            }
        }

        // As the last tier tested, four ULTIMATE_SUPPORT_CAP blocks always decide the rate, 20,
        // whatever other cap tags they also carry.
        if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)) {
            if (level.m_8055_(blockPos.m_6630_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)
                    && level.m_8055_(blockPos.m_6630_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.ULTIMATE_SUPPORT_CAP)) {
                tickRate = 20;
            }
        }

        // Every full cap set yields 200 or less, so this threshold spawns the f_123784_ particle
        // whenever any set matched and never at the default 220; it fires on every call, not only
        // on the interval.
        if (tickRate < 201) {
            level.m_7106_(ParticleTypes.f_123784_, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5,
                    0.5, 0.5, 0.5);
        }

        // A second particle appears on every call while LIT is true in the current state at
        // blockPos, so it follows the last result written further down.
        if (level.m_8055_(blockPos).m_61143_(MinerTier1Block.LIT)) {
            level.m_7106_(ParticleTypes.f_123785_, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.5, blockPos.m_123343_() + 0.5,
                    0.5, 0.5, 0.5);
        }

        // The interval test uses the rate picked in this same call, so swapping caps takes effect
        // at once: counter 200 passes with wooden caps, while with iron caps (120) the remainder
        // is 80 and it does not. The state at blockPos must also be the MINER_TIER_5 block. When
        // this outer test fails, LIT is left exactly as it was.
        if (entity.counter % tickRate == 0 && level.m_8055_(blockPos).m_60713_(ModBlocks.MINER_TIER_5.get())) {

            //Each of these check 4 different checks in each direction for tier 5
            if (level.m_8055_(blockPos.m_6625_(1)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4)).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122012_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122019_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122019_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122019_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122019_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122019_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122012_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122012_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122012_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122012_().m_122029_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122019_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122019_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122019_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122019_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    && level.m_8055_(blockPos.m_6625_(1).m_122012_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(2).m_122012_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(3).m_122012_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)
                    && level.m_8055_(blockPos.m_6625_(4).m_122012_().m_122024_()).m_222976_().containsTag(ModTags.Blocks.MINER_TIER_5)

                    //Iron Mining Frame
                    && level.m_8055_(blockPos.m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(2).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(3).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(4).m_122013_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(2).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(3).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(4).m_122013_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(2).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(3).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(4).m_122020_(2).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(2).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(3).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(4).m_122020_(2).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(1).m_122013_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122013_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122020_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122029_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122020_(2).m_122024_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122030_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)

                    && level.m_8055_(blockPos.m_6625_(1).m_122030_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122025_(2)).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122012_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)
                    && level.m_8055_(blockPos.m_6625_(1).m_122025_(2).m_122019_()).m_222976_().containsTag(ModTags.Blocks.IRON_SUPPORT_FRAME)) {


            // Reached only after all 68 positions pass, with the && chain stopping at the first
            // failure. 36 are tagged MINER_TIER_5, on layers m_6625_(1) to m_6625_(4) under
            // blockPos and its eight combined neighbours. 32 are tagged IRON_SUPPORT_FRAME: the
            // four offset-2 positions at depths 0 to 4, plus twelve more on layer m_6625_(1). LIT
            // is cleared first, so it ends false unless the target check below succeeds.
            BlockState turnOff = level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, false);
            // The state is written only when level.f_46443_ is false; when it is true, the rest of
            // the branch still runs but neither LIT change is stored.
            if (!level.f_46443_) {
                level.m_46597_(blockPos, turnOff);
            }

                // The block entity at m_7494_() is the output target; without one, LIT stays false
                // from the write above and this interval produces nothing.
                if (level.m_7702_(blockPos.m_7494_()) != null) {

                    // Read again after the write above and then set true, so the two writes in one
                    // call leave LIT true exactly when a target entity exists.
                    BlockState turnOn = level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, true);
                    if (!level.f_46443_) {
                        level.m_46597_(blockPos, turnOn);
                    }

                    // The sound call sits outside the f_46443_ guard, so it runs on every interval
                    // that reaches here, whichever value that flag holds.
                    level.m_7785_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_(), SoundEvents.f_12442_, SoundSource.BLOCKS, 1f, 1f, false);

                    // Looked up a second time at the same position that passed the null check, and
                    // used only for its item handler.
                    BlockEntity ent = level.m_7702_(blockPos.m_7494_());
                    // Only the block type at m_7495_() is read; nothing here removes or changes
                    // that block, so the same kind of item is produced each interval while the
                    // structure stands.
                    Block blockBelow = level.m_8055_(blockPos.m_7495_()).m_60734_();

                    // This cannot be null here, because the same position was checked above in
                    // this tick.
                    assert ent != null;
                    // If the entity exposes no item handler on the Direction.UP side, ifPresent
                    // skips the lambda and nothing is produced, though LIT has already been set
                    // true and the sound played.
                    ent.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(iItemHandler -> {
                        // A fresh one-item stack built from m_5456_() of the block below, created
                        // anew on each interval.
                        ItemStack stack = new ItemStack(blockBelow.m_5456_());
                        // Stays -1 until a slot accepts the item, marking that no slot has been
                        // found.
                        int insertSlot = -1;
                        for (int slot = 0; slot < iItemHandler.getSlots(); slot++) {
                            // Each slot is tried with simulate set to true, which changes nothing.
                            // The first slot that accepts the item and whose simulated remainder
                            // passes m_41619_() is chosen, so slots are used in index order; for
                            // example, if slot 0 fails and slot 1 passes, insertSlot is 1.
                            if (iItemHandler.isItemValid(slot, stack) && iItemHandler.insertItem(slot, stack, true).m_41619_()) {
                                insertSlot = slot;
                                break;
                            }
                        }

                        // When no slot is found, no item is produced and LIT is not turned off, so
                        // a full or unsuitable inventory stops output while the block still shows
                        // as on.
                        if (insertSlot != -1) {
                            if (!level.f_46443_) {
                                // The real insert goes to the slot the simulation picked, only
                                // when f_46443_ is false, and its returned remainder is not used.
                                iItemHandler.insertItem(insertSlot, stack, false);
                            }
                        }
                    });
                }
            }


        else {
            // Reached when the interval and block test pass but a structure position fails, so
            // breaking the structure turns LIT off at the next interval rather than on the next
            // call.
            if (!level.f_46443_) {
                level.m_46597_(blockPos, level.m_8055_(blockPos).m_61124_(MinerTier1Block.LIT, false));
            }
        }
    }

}
}
