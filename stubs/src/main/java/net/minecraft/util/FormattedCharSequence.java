// Plain stand-in for the game's FormattedCharSequence: a text ready to draw.
package net.minecraft.util;

public record FormattedCharSequence(String text) {}
