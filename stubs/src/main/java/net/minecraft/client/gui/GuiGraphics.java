// Plain stand-in for the game's GuiGraphics: prints each draw call as one line instead of drawing it.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { System.out.printf("fill %d,%d to %d,%d colour %08X%n", x1, y1, x2, y2, color); }

    public void m_280637_(int x, int y, int width, int height, int color) { System.out.printf("outline %d,%d size %dx%d colour %08X%n", x, y, width, height, color); }

    public void m_280480_(ItemStack stack, int x, int y) { System.out.printf("item %s at %d,%d%n", stack.m_41720_(), x, y); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) { System.out.printf("item decorations %s at %d,%d%n", stack.m_41720_(), x, y); }

    public void m_280245_(Font font, List<FormattedCharSequence> lines, int x, int y) {
        System.out.printf("tooltip at %d,%d: %s%n", x, y, String.join(" | ", lines.stream().map(FormattedCharSequence::text).toList()));
    }
}
