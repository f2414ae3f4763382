// Stand-in (stubs/) for Minecraft 1.19.2: reads data/<ns>/tags/blocks/*.json of the loaded packs ({"replace": bool,
// "values": [block ids]}) and binds each block to its tags. A tag that names an unknown block is reported and left empty,
// as the game does. Not the game's code.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class TagLoader {

    public static void loadBlockTags(ResourceManager resources) {
        Map<Block, List<TagKey<Block>>> byBlock = new HashMap<>();
        resources.listJson("data", "tags/blocks").forEach((id, files) -> {
            Set<Block> members = new LinkedHashSet<>();
            List<String> missing = new ArrayList<>();
            for (JsonElement file : files) {
                JsonObject json = file.getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    members.clear();
                }
                // Each value must be a plain block id; the game also accepts #tag references and
                // {"id", "required"} objects.
                for (JsonElement value : json.getAsJsonArray("values")) {
                    Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value.getAsString()));
                    if (block == null) {
                        missing.add(value.getAsString());
                    } else {
                        members.add(block);
                    }
                }
            }
            if (!missing.isEmpty()) {
                System.err.println("Couldn't load tag " + id + " as it is missing following references: " + missing);
                return;
            }
            members.forEach(block -> byBlock.computeIfAbsent(block, b -> new ArrayList<>()).add(BlockTags.create(id)));
        });
        for (Block block : ForgeRegistries.BLOCKS.getValues()) {
            block.builtInRegistryHolder().bindTags(byBlock.getOrDefault(block, List.of()));
        }
    }
}
