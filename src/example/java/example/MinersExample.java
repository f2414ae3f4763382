/*
 * Runs the mod outside a real game and prints what it produced. main splits the arguments and
 * calls startGame, which returns the server Level and stores a client level in Minecraft's
 * f_91073_. It then prints registrations and recipes, and only when a layout path is given does it
 * place blocks, tick and print the level. Last it loads the JEI plugin, which reads that stored
 * client level. startGame has to run first, since it loads the mod and fills the registries that
 * every later step looks up.
 */
package example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.netty.buffer.Unpooled;

import mezz.jei.library.load.PluginLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The game's part, outside the mod's jar: it loads the mod as Forge does, loads the data (the mod's own, and a datapack
 * folder if given), sends the recipes to the client, places the blocks of a layout file in a level, runs game ticks, and
 * prints what the game would show, then the JEI pages of the mod's plugin.
 * <p>
 * Arguments: {@code [LAYOUT [TICKS]] [--datapack DIR]}. A layout has a block a line, {@code x y z block_id}; {@code #}
 * starts a comment.
 */
public class MinersExample {
    /**
     * Class name handed to ModLoader.loadMods; MinersTest loads the same one.
     */
    static final String MOD = "com.quarivik.miners.Miners";
    static final String JEI_PLUGIN = "com.quarivik.miners.integration.jei.JEIMinersPlugin";

    public static void main(String[] args) throws IOException {
        List<String> positional = new ArrayList<>();
        Path datapack = null;
        // '--datapack' takes the next argument as the folder, and every other argument is
        // positional, in order. E.g. 'base.txt 40 --datapack dp' gives positional [base.txt, 40]
        // and datapack dp. A later '--datapack' replaces an earlier one. A '--datapack' with
        // nothing after it fails the bound check and is kept as a positional argument.
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--datapack") && i + 1 < args.length) {
                datapack = Path.of(args[++i]);
            } else {
                positional.add(args[i]);
            }
        }
        Level level = startGame(datapack);
        printRegistered();
        printRecipes(level.m_7465_());
        if (!positional.isEmpty()) {
            // The second positional argument is the tick count and defaults to 0, which still
            // places and prints the layout. Integer.parseInt throws NumberFormatException for a
            // non-number. Positional arguments past the second are ignored.
            int ticks = positional.size() > 1 ? Integer.parseInt(positional.get(1)) : 0;
            // Reads the whole layout file at once; a missing file ends main with the IOException
            // it declares.
            place(level, Files.readAllLines(Path.of(positional.get(0))));
            for (int i = 0; i < ticks; i++) {
                level.tick();
            }
            printLevel(level, ticks);
        }
        printPages(PluginLoader.load(JEI_PLUGIN));
    }

    /**
     * Loads the mod and the data, gives the client its recipes through the network, and returns a new server level.
     */
    public static Level startGame(Path datapack) {
        ModLoader.loadMods(MOD);
        // The mod's packs come first and the datapack folder, if any, is appended after them.
        List<Path> packs = new ArrayList<>(ResourceManager.modPacks());
        if (datapack != null) {
            packs.add(datapack);
        }
        ResourceManager resources = new ResourceManager(packs);
        // Block tags are read from the same pack list as the recipes, before either level exists.
        TagLoader.loadBlockTags(resources);
        RecipeManager server = new RecipeManager();
        // Recipes come from the JSON that resources.listJson finds for "data" and "recipes". Any
        // errors the manager keeps are what printRecipes reports.
        server.apply(resources.listJson("data", "recipes"));

        // Round trip through the recipe packet: the server's recipes are written into an unpooled
        // buffer and a second packet is read back from it. The client manager therefore gets
        // recipe objects rebuilt by each serializer's network read, not the server's instances.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        new ClientboundUpdateRecipesPacket(server.getRecipes()).write(buf);
        RecipeManager client = new RecipeManager();
        client.replaceRecipes(new ClientboundUpdateRecipesPacket(buf).getRecipes());
        // The client-side level is stored in the f_91073_ field of the object m_91087_ returns.
        // printRecipes and JEIMinersPlugin.registerRecipes read recipes from it.
        Minecraft.m_91087_().f_91073_ = new Level(client, true);
        // The returned level holds the server manager, and it is the one main places blocks in and
        // ticks.
        return new Level(server, false);
    }

    /** Places the blocks of layout lines, {@code x y z block_id}, in their default state. */
    public static void place(Level level, List<String> lines) {
        for (int i = 0; i < lines.size(); i++) {
            // Everything from the first # on is dropped, so '0 63 0 minecraft:iron_ore # top'
            // keeps its first four fields. Blank and comment-only lines are skipped.
            String line = lines.get(i).replaceAll("#.*", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split("\\s+");
            // Any field count other than four gives null without a lookup, so it hits the same
            // exception as a lookup that returns null. The reported line number is 1-based and
            // counts blank and comment lines too.
            Block block = parts.length == 4 ? ForgeRegistries.BLOCKS.getValue(new ResourceLocation(parts[3])) : null;
            if (block == null) {
                throw new IllegalArgumentException("Layout line " + (i + 1) + ": expected x y z and a known block id: " + line);
            }
            // Coordinates are parsed only after the block check. A non-integer throws
            // NumberFormatException, which carries no layout line number.
            BlockPos pos = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            level.m_46597_(pos, block.m_49966_());
        }
    }

    /**
     * Prints the count and ids of the miners-namespace entries in each registry in
     * ForgeRegistries.ALL. Registries with none are still printed, with count 0.
     */
    private static void printRegistered() {
        System.out.println("Registered by miners:");
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            List<String> ids = registry.getKeys().stream().filter(id -> id.getNamespace().equals("miners")).map(Object::toString).toList();
            System.out.println("  " + registry.getRegistryName().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
    }

    /**
     * The parameter supplies only the load errors. The counts come from the client level's
     * recipes, so they show what came through the packet round trip in startGame.
     */
    private static void printRecipes(RecipeManager server) {
        server.errors().forEach(error -> System.out.println("Reported and skipped: " + error));
        Map<String, Integer> byType = new TreeMap<>();
        for (Recipe<?> recipe : Minecraft.m_91087_().f_91073_.m_7465_().getRecipes()) {
            // Counts recipes per type id, kept sorted by the TreeMap. A type with no key in
            // RECIPE_TYPES shows as 'null' through String.valueOf. E.g. three tier 1 recipes and
            // one tier 4 recipe print {miners:miner_tier_1=3, miners:miner_tier_4=1}.
            byType.merge(String.valueOf(ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_())), 1, Integer::sum);
        }
        System.out.println("Recipes on the client side, by type: " + byType);
    }

    private static void printLevel(Level level, int ticks) {
        System.out.println("Level after " + ticks + " ticks:");
        // Only block entities offering an item handler on the UP side are printed. Counts are
        // summed per item name over all slots, so stacks of 64 and 10 of one item show as 74. A
        // handler whose slots are all empty prints 'empty'.
        level.blockEntities().forEach((pos, entity) -> entity.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).ifPresent(handler -> {
            Map<String, Integer> contents = new TreeMap<>();
            for (int slot = 0; slot < handler.getSlots(); slot++) {
                ItemStack stack = handler.getStackInSlot(slot);
                if (!stack.m_41619_()) {
                    contents.merge(stack.getItem().toString(), stack.getCount(), Integer::sum);
                }
            }
            System.out.println("  container " + level.m_8055_(pos).m_60734_() + " at " + pos + ": "
                    + (contents.isEmpty() ? "empty" : contents));
        }));
        level.blocks().forEach((pos, state) -> {
            // f_61443_ is the property MinerTier1Block uses as LIT, so every miner block is
            // printed here, along with any other block whose state has that property.
            if (state.hasProperty(BlockStateProperties.f_61443_)) {
                System.out.println("  miner " + state.m_60734_() + " at " + pos + ": LIT " + (state.m_61143_(BlockStateProperties.f_61443_) ? "on" : "off"));
            }
        });
        // These are the particle and sound tallies the level keeps across all ticks;
        // MinerBlockEntityTest asserts on the same maps.
        System.out.println("  particles: " + level.particles());
        System.out.println("  sounds: " + level.sounds());
    }

    private static void printPages(List<PluginLoader.Page> pages) {
        System.out.println("JEI pages (" + pages.size() + "):");
        for (PluginLoader.Page page : pages) {
            System.out.println("  " + page.title() + " [" + page.type() + "], background " + page.background().getWidth() + "x"
                    + page.background().getHeight());
            for (PluginLoader.Slot slot : page.slots()) {
                // Hidden slots print their role but no position; each slot's item ids are joined
                // with commas.
                System.out.println("    " + (slot.visible() ? "slot " + slot.role() + " at " + slot.x() + "," + slot.y() : "hidden " + slot.role())
                        + ": " + String.join(", ", slot.items()));
            }
            page.text().forEach(text -> System.out.println("    text " + text));
        }
    }
}
