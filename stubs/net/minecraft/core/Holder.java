// Stand-in (stubs/) for Minecraft 1.19.2 with Forge's containsTag: a registry entry and the tags bound to it. Not the game's code.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {

    boolean containsTag(TagKey<T> tag);

    class Reference<T> implements Holder<T> {
        private Set<TagKey<T>> tags = Set.of();

        @Override
        public boolean containsTag(TagKey<T> tag) {
            return tags.contains(tag);
        }

        /** Replaces the tags this entry is in, as a data reload does. */
        public void bindTags(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }
    }
}
