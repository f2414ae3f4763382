// Stand-in (stubs/) for Minecraft 1.19.2: the loaded packs, each a folder holding data/ and assets/. The mods' own packs are
// the class path roots that hold a pack.mcmeta. Not the game's code.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final List<Path> packs;

    public ResourceManager(List<Path> packs) {
        this.packs = List.copyOf(packs);
    }

    public static List<Path> modPacks() {
        List<Path> packs = new ArrayList<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources("pack.mcmeta"))) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // opened before
                    }
                }
                packs.add(Path.of(uri).getParent());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return packs;
    }

    /**
     * Every {@code <root>/<ns>/<dir>/**.json} of every pack, by id {@code ns:path}, in pack order. A file that is not JSON is
     * reported and skipped.
     */
    public Map<ResourceLocation, List<JsonElement>> listJson(String root, String dir) {
        Map<ResourceLocation, List<JsonElement>> found = new TreeMap<>();
        for (Path pack : packs) {
            Path base = pack.resolve(root);
            if (!Files.isDirectory(base)) {
                continue;
            }
            try (Stream<Path> namespaces = Files.list(base)) {
                for (Path namespace : namespaces.toList()) {
                    Path folder = namespace.resolve(dir);
                    if (!Files.isDirectory(folder)) {
                        continue;
                    }
                    try (Stream<Path> files = Files.walk(folder)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                            String path = folder.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = new ResourceLocation(namespace.getFileName().toString().replace("/", ""),
                                    path.substring(0, path.length() - ".json".length()));
                            try (Reader reader = Files.newBufferedReader(file)) {
                                found.computeIfAbsent(id, k -> new ArrayList<>()).add(JsonParser.parseReader(reader));
                            } catch (JsonParseException e) {
                                System.err.println("Couldn't parse data file " + id + " from " + file + ": " + e);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // An unreadable file ends the whole listing here, whereas the game's JSON loaders
                // log it like a parse error and go on.
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
