// Stand-in (stubs/) for Minecraft 1.19.2: a level. It holds block states and the block entities of EntityBlock blocks, runs
// their tickers once per game tick, counts particles and sounds, and holds its side's recipes. Not the game's code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final RecipeManager recipeManager;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final Map<String, Integer> particles = new TreeMap<>();
    private final Map<String, Integer> sounds = new TreeMap<>();

    public Level(RecipeManager recipeManager, boolean clientSide) {
        this.recipeManager = recipeManager;
        this.f_46443_ = clientSide;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** A new block drops the old one's block entity and makes its own; a new state of the same block keeps it. */
    @SuppressWarnings("unchecked")
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            tickers.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity entity = entityBlock.m_142194_(pos, state);
                if (entity != null) {
                    blockEntities.put(pos, entity);
                    BlockEntityTicker<BlockEntity> ticker =
                            entityBlock.m_142354_(this, state, (BlockEntityType<BlockEntity>) entity.getType());
                    if (ticker != null) {
                        tickers.put(pos, ticker);
                    }
                }
            }
        }
        // Always true; the game returns false when the state is unchanged or the position is
        // outside the world.
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.merge(particle.toString(), 1, Integer::sum);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        sounds.merge(sound.toString(), 1, Integer::sum);
    }

    /** One game tick: each block entity's ticker runs once. */
    public void tick() {
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> ticker : new ArrayList<>(tickers.entrySet())) {
            BlockEntity entity = blockEntities.get(ticker.getKey());
            if (entity != null && entity.getType().isValid(m_8055_(ticker.getKey()))) {
                ticker.getValue().tick(this, ticker.getKey(), m_8055_(ticker.getKey()), entity);
            }
        }
    }

    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }

    public Map<BlockPos, BlockEntity> blockEntities() {
        return blockEntities;
    }

    /** Particles shown so far, by kind. */
    public Map<String, Integer> particles() {
        return particles;
    }

    /** Sounds played so far, by sound. */
    public Map<String, Integer> sounds() {
        return sounds;
    }
}
