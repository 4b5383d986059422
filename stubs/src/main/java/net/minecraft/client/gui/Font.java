// Plain stand-in for the game's Font: draws nothing itself.
package net.minecraft.client.gui;

public final class Font {}
