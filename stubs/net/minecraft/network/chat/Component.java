// Stand-in (stubs/) for Minecraft 1.19.2: text, literal or translated when shown. Not the game's code.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public interface Component {

    String getString();

    static Component m_237113_(String text) {
        return () -> text;
    }

    static Component m_237115_(String key) {
        return () -> Language.getInstance().getOrDefault(key);
    }
}
