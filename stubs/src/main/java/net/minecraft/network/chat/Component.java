// Plain stand-in for the game's text component: a literal text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return m_237113_(text); }

    public static Component m_237113_(String text) { return new Component(text); }

    public String getString() { return text; }

    public FormattedCharSequence m_7532_() { return new FormattedCharSequence(text); }
}
