// Stand-in for Minecraft's text components: literal text or a translation key.
package net.minecraft.network.chat;

import java.util.Map;

public class Component {
    public final String text;
    public final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    /** The shown text: a key with no entry in the language shows as the key, as in the game. */
    public String resolve(Map<String, String> language) {
        return translatable ? language.getOrDefault(text, text) : text;
    }
}
