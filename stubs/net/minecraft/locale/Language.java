// Stand-in (stubs/) for Minecraft 1.19.2: en_us translations from assets/<ns>/lang/en_us.json of the mods' packs. Not the game's code.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public class Language {
    private static Language instance;

    private final Map<String, String> lines = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            new ResourceManager(ResourceManager.modPacks()).listJson("assets", "lang").forEach((id, files) -> {
                if (id.getPath().equals("en_us")) {
                    files.forEach(file -> file.getAsJsonObject().entrySet()
                            .forEach(e -> instance.lines.put(e.getKey(), e.getValue().getAsString())));
                }
            });
        }
        return instance;
    }

    /** An unknown key shows itself. */
    public String getOrDefault(String key) {
        return lines.getOrDefault(key, key);
    }
}
