// Stand-in (stubs/) for Forge 43: loads mods as Forge does. It bootstraps the vanilla registries, checks that a
// META-INF/mods.toml declares each mod id, constructs each @Mod class with its own mod event bus, then fires registration:
// a RegisterEvent for each registry, in order. A mod class is loaded once. Not Forge's code.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Map<String, Object> LOADED = new HashMap<>();

    /** Loads the given @Mod classes, by name; returns the mod instances. */
    public static synchronized List<Object> loadMods(String... modClassNames) {
        Blocks.bootstrap();
        Set<String> declared = declaredModIds();
        List<Object> mods = new ArrayList<>();
        List<IEventBus> buses = new ArrayList<>();
        for (String className : modClassNames) {
            if (LOADED.containsKey(className)) {
                mods.add(LOADED.get(className));
                continue;
            }
            try {
                // Mods are named by the caller here; Forge finds @Mod classes by scanning the mod
                // files.
                Class<?> modClass = Class.forName(className);
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) {
                    throw new IllegalStateException(className + " has no @Mod annotation");
                }
                if (!declared.contains(mod.value())) {
                    throw new IllegalStateException("No META-INF/mods.toml declares the mod id " + mod.value());
                }
                IEventBus bus = IEventBus.create();
                FMLJavaModLoadingContext.begin(bus);
                Object instance = modClass.getDeclaredConstructor().newInstance();
                FMLJavaModLoadingContext.begin(null);
                LOADED.put(className, instance);
                mods.add(instance);
                buses.add(bus);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct " + className, e);
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            buses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        return mods;
    }

    private static Set<String> declaredModIds() {
        Set<String> ids = new HashSet<>();
        Pattern modId = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // The first modId after [[mods]] names the mod; later ones sit under [[dependencies]].
                    int mods = toml.indexOf("[[mods]]");
                    Matcher matcher = modId.matcher(toml);
                    // Only one mod id per file is read; Forge reads every [[mods]] entry.
                    if (mods >= 0 && matcher.find(mods)) {
                        ids.add(matcher.group(1));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}
