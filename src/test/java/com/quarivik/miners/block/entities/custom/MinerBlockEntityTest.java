/*
 * Drives tier 4 and 5 miners through a level built by MinersExample.startGame, then reads the
 * results back from that level. It checks LIT at the miner, the stacks in the chest, and the
 * particle and sound tallies. Each test calls build, which starts a new game and level, so blocks
 * and tallies start fresh even inside one test's loop. The cases cover the 220-tick base interval,
 * shorter intervals from full cap sets, mixed caps, each missing structure part, a missing or full
 * chest, and the frame and ore each tier accepts.
 */
package com.quarivik.miners.block.entities.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.quarivik.miners.block.custom.MinerTier1Block;

import example.MinersExample;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

/** Tier 4 and 5 miners, from the mod's registration to the chest, in a level of the stand-in. */
class MinerBlockEntityTest {
    private static final BlockPos MINER = new BlockPos(0, 64, 0);
    private static final BlockPos CHEST = MINER.m_7494_();

    private Level level;

    /** A complete build: miner, chest on top, 36 ores beneath (the top one the given ore), 32 frame blocks, caps if given. */
    private void build(int tier, String topOre, String ore, String frame, String... caps) {
        // A fresh level per build; the loops in the tests rely on this to start their tallies from
        // zero.
        level = MinersExample.startGame(null);
        set(MINER, "miners:miner_tier_" + tier);
        set(CHEST, "minecraft:chest");
        // Ore positions whose m_123342_ is one less than the miner's take topOre and the rest take
        // ore; every frame position takes frame.
        structure().forEach((pos, block) -> set(pos, block.equals("ore") ? (pos.m_123342_() == MINER.m_123342_() - 1 ? topOre : ore) : frame));
        // Caps fill the corners in the order (-2,-2), (-2,2), (2,-2), (2,2), one step past the
        // miner's layer on the side away from the ore. Fewer than four caps leave the later
        // corners unset, and any caps after the fourth are ignored.
        int i = 0;
        for (int x : new int[] {-2, 2}) {
            for (int z : new int[] {-2, 2}) {
                if (i < caps.length) {
                    set(MINER.m_6630_(1).m_122030_(x).m_122020_(z), caps[i++]);
                }
            }
        }
    }

    /**
     * Tier 4 gets iron ore and a cut copper frame; tier 5 gets gold ore and an iron bars frame,
     * the pair each tier works with.
     */
    private static String ore(int tier) {
        return tier == 4 ? "minecraft:iron_ore" : "minecraft:gold_ore";
    }

    private static String frame(int tier) {
        return tier == 4 ? "minecraft:cut_copper" : "minecraft:iron_bars";
    }

    /** The 68 positions of the structure: "ore" or "frame". */
    private static Map<BlockPos, String> structure() {
        // Positions sort by their string form, so the iteration order is fixed and eachMissingPart
        // visits the parts in the same order on every run.
        Map<BlockPos, String> parts = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        // Worked count: the inner 3×3 column, four layers deep, gives 36 ore. The four corner
        // columns at all five layers give 20 frame positions, and the 12 other edge positions on
        // the layer at y offset -1 add 12 more, 32 frame in all. Positions matching neither rule,
        // such as edges on other layers or anything at y offset 0 inside the corners, are left
        // out.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                for (int y = 0; y >= -4; y--) {
                    BlockPos pos = MINER.m_122030_(x).m_122020_(z).m_6630_(y);
                    if (Math.abs(x) <= 1 && Math.abs(z) <= 1 && y < 0) {
                        parts.put(pos, "ore");
                    } else if (Math.abs(x) == 2 && Math.abs(z) == 2 || y == -1 && (Math.abs(x) == 2 || Math.abs(z) == 2)) {
                        parts.put(pos, "frame");
                    }
                }
            }
        }
        return parts;
    }

    private void set(BlockPos pos, String id) {
        level.m_46597_(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).m_49966_());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private boolean lit() {
        return level.m_8055_(MINER).m_61143_(MinerTier1Block.LIT);
    }

    /**
     * Only non-empty slots are listed, each as its stack's string such as '1 minecraft:iron_ore',
     * so an empty chest gives an empty list.
     */
    private List<String> chest() {
        List<String> stacks = new ArrayList<>();
        level.m_7702_(CHEST).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(handler -> {
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                if (!handler.getStackInSlot(slot).m_41619_()) {
                    stacks.add(handler.getStackInSlot(slot).toString());
                }
            }
        });
        return stacks;
    }

    /**
     * 219 ticks give nothing. The 220th tick mines one item of the top ore (deepslate here, not
     * the iron below), turns LIT on and plays one block sound. Another 220 ticks add a second item
     * to the same stack. The 220 warped_spore particles come from ticks 221 to 440, the ticks
     * after LIT went on.
     */
    @Test
    void aCompleteTier4BuildGivesOneItemOfTheOreBelowEach220Ticks() {
        build(4, "minecraft:deepslate_iron_ore", "minecraft:iron_ore", "minecraft:cut_copper");
        tick(219);
        assertEquals(List.of(), chest());
        assertEquals(false, lit());
        tick(1);
        assertEquals(List.of("1 minecraft:deepslate_iron_ore"), chest());
        assertEquals(true, lit());
        assertEquals(Map.of("minecraft:block_sound", 1), level.sounds());
        tick(220);
        assertEquals(List.of("2 minecraft:deepslate_iron_ore"), chest());
        assertEquals(Map.of("warped_spore", 220), level.particles(), "LIT shows from the tick after it went on");
    }

    /**
     * For each row and both tiers, four equal caps set the interval. There is nothing after
     * interval-1 ticks and one item at interval. crimson_spore is counted once per tick from the
     * first tick, so its count equals the interval.
     */
    @ParameterizedTest
    @CsvSource({"wooden, oak_planks, 200", "stone, stone, 180", "lapis, lapis_block, 160", "copper, copper_block, 140",
            "iron, iron_block, 120", "gold, gold_block, 100", "diamond, diamond_block, 80", "emerald, emerald_block, 60",
            "netherite, netherite_block, 40", "ultimate, beacon, 20"})
    void aFullCapSetShortensTheInterval(String cap, String block, int interval) {
        for (int tier = 4; tier <= 5; tier++) {
            String capBlock = "minecraft:" + block;
            build(tier, ore(tier), ore(tier), frame(tier), capBlock, capBlock, capBlock, capBlock);
            tick(interval - 1);
            assertEquals(0, chest().size(), cap + " caps on tier " + tier);
            tick(1);
            assertEquals(1, chest().size(), cap + " caps on tier " + tier);
            assertEquals(interval, level.particles().get("crimson_spore"), "a full cap set shows every tick");
        }
    }

    /**
     * Each of the four corners in turn gets an iron cap among gold ones. The set is not full, so
     * the interval stays 220 and no crimson_spore is recorded.
     */
    @Test
    void aMixedCapSetKeeps220() {
        for (int odd = 0; odd < 4; odd++) {
            String[] caps = {"minecraft:gold_block", "minecraft:gold_block", "minecraft:gold_block", "minecraft:gold_block"};
            caps[odd] = "minecraft:iron_block";
            build(4, "minecraft:iron_ore", "minecraft:iron_ore", "minecraft:cut_copper", caps);
            tick(219);
            assertEquals(List.of(), chest(), "corner " + odd);
            tick(1);
            assertEquals(1, chest().size(), "corner " + odd);
            assertEquals(null, level.particles().get("crimson_spore"));
        }
    }

    /**
     * 136 builds in all: on each tier, each of the 68 positions is replaced by stone after the
     * first item. Within the next 220 ticks LIT must go off, and no second item may arrive.
     */
    @Test
    void eachMissingPartStopsTheMinerAndTurnsLitOff() {
        for (int tier = 4; tier <= 5; tier++) {
            for (BlockPos part : structure().keySet()) {
                build(tier, ore(tier), ore(tier), frame(tier));
                tick(220);
                assertTrue(lit());
                set(part, "minecraft:stone");
                tick(220);
                assertEquals(false, lit(), "tier " + tier + " without " + part);
                assertEquals(List.of("1 " + ore(tier)), chest(), "tier " + tier + " without " + part);
            }
        }
    }

    /**
     * Replacing the chest with stone turns LIT off. The sound count staying at 1 shows that no
     * second mining cycle played its sound.
     */
    @Test
    void withNoContainerAboveTheMinerTurnsOffAndGivesNothing() {
        build(4, "minecraft:iron_ore", "minecraft:iron_ore", "minecraft:cut_copper");
        tick(220);
        assertTrue(lit());
        set(CHEST, "minecraft:stone");
        tick(220);
        assertEquals(false, lit());
        assertEquals(1, level.sounds().get("minecraft:block_sound"));
    }

    /**
     * Every slot is filled before mining starts. After 220 ticks the miner is lit, but the chest
     * still holds exactly its 27 original stacks, so the mined item is not stored anywhere in it.
     */
    @Test
    void aFullChestLosesTheItem() {
        build(4, "minecraft:iron_ore", "minecraft:iron_ore", "minecraft:cut_copper");
        level.m_7702_(CHEST).getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(handler -> {
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                handler.insertItem(slot, new ItemStack(Blocks.f_50087_, 64), false);
            }
        });
        tick(220);
        assertTrue(lit());
        assertEquals(27, chest().size());
        assertTrue(chest().stream().allMatch(stack -> stack.equals("64 minecraft:chest")));
    }

    /**
     * The second build replaces the level, so the empty chest after it comes from the copper
     * frame, not from the first run.
     */
    @Test
    void tier5WorksOnItsIronFrameAndNotOnCopper() {
        build(5, "minecraft:gold_ore", "minecraft:gold_ore", "minecraft:iron_bars");
        tick(220);
        assertEquals(List.of("1 minecraft:gold_ore"), chest());
        build(5, "minecraft:gold_ore", "minecraft:gold_ore", "minecraft:cut_copper");
        tick(220);
        assertEquals(List.of(), chest());
        assertEquals(false, lit());
    }

    /**
     * Gold ore under a tier 4 miner on its copper frame gives nothing in 220 ticks.
     */
    @Test
    void tier4DoesNotMineTier5Ore() {
        build(4, "minecraft:gold_ore", "minecraft:gold_ore", "minecraft:cut_copper");
        tick(220);
        assertEquals(List.of(), chest());
    }
}
