// Stand-in (stubs/) for Forge 43: a registry in registration order; an id is taken once, and a block item becomes its
// block's item form when registered. Not Forge's code.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byId.containsKey(key) || byValue.containsKey(value)) {
            throw new IllegalStateException("Registry " + name + " already holds " + key + " or its value");
        }
        byId.put(key, value);
        byValue.put(value, key);
        if (value instanceof BlockItem item) {
            Item.BY_BLOCK.put(item.getBlock(), item);
        }
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown id gives null here, as does an unregistered value in getKey, while Forge's
        // registries that have a default entry, as blocks and items do, return that default.
        return byId.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return byId.keySet();
    }

    @Override
    public Collection<V> getValues() {
        return byId.values();
    }
}
