// Plain stand-in for the game's text component: a literal text, or a translation key's text in the client's
// LANGUAGE, or the key when it has none.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.FormattedCharSequence;

public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("container.enderchest", "Ender Chest"));
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return m_237113_(text); }

    public static Component m_237113_(String text) { return new Component(text); }

    public static Component m_237115_(String key) { return new Component(LANGUAGE.getOrDefault(key, key)); }

    public String getString() { return text; }

    public FormattedCharSequence m_7532_() { return new FormattedCharSequence(text); }
}
