/*
 * Draws a lock overlay on client ender chest screens over those of the first 27 menu slots that
 * the local player may not use. For each slot, requiredRank finds the rank definition governing
 * that index, and LumiLib's mayUse check decides whether to skip it. Locked slots get a tinted
 * fill, an outline and the glass pane from paneFor nearest the rank's color. The tooltip for a
 * hovered locked slot is gathered in the loop and drawn once afterwards.
 */
package dev.samir.enderrankslots;

import com.luminacherry.lumilib.LumiLib;
import com.luminacherry.lumilib.rank.RankDefinition;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "enderrankslots", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EnderRankSlotsPanel1201 {
    // Glass panes, index-aligned with COLORS
    private static final ItemStack[] PANES = {
            new ItemStack(Items.f_42176_),
            new ItemStack(Items.f_42184_),
            new ItemStack(Items.f_42183_),
            new ItemStack(Items.f_42191_),
            new ItemStack(Items.f_42188_),
            new ItemStack(Items.f_42190_),
            new ItemStack(Items.f_42177_),
            new ItemStack(Items.f_42180_),
            new ItemStack(Items.f_42181_),
            new ItemStack(Items.f_42189_),
            new ItemStack(Items.f_42185_),
            new ItemStack(Items.f_42179_),
            new ItemStack(Items.f_42187_),
            new ItemStack(Items.f_42186_),
            new ItemStack(Items.f_42178_),
            new ItemStack(Items.f_42182_)
    };

    /**
     * Sixteen RGB values; paneFor returns PANES at the index of the closest one, so both arrays
     * must keep the same order and length.
     */
    private static final int[] COLORS = {
            0xF9FFFE, 0x9D9D97, 0x474F52, 0x1D1D21, 0x835432, 0xB02E26,
            0xF9801D, 0xFED83D, 0x80C71F, 0x5E7C16, 0x169C9C, 0x3AB3DA,
            0x3C44AA, 0x8932B8, 0xC74EBD, 0xF38BAA
    };

    private EnderRankSlotsPanel1201() {}

    @SubscribeEvent
    public static void foreground(ContainerScreenEvent.Render.Foreground event) {
        AbstractContainerScreen<?> screen = event.getContainerScreen();
        AbstractContainerMenu menu = screen.m_6262_();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        // The screen is recognised only by its title, the ender chest's in the client's language.
        boolean enderScreen = Component.m_237115_("container.enderchest").getString().equals(screen.m_96636_().getString());
        if (!enderScreen) return;

        GuiGraphics graphics = event.getGuiGraphics();
        List<Component> hoveredTooltip = null;
        // Made relative to the screen so they can be compared with the slot positions used for
        // drawing.
        int mouseX = event.getMouseX() - screen.getGuiLeft();
        int mouseY = event.getMouseY() - screen.getGuiTop();
        for (int menuIndex = 0; menuIndex < Math.min(27, menu.f_38839_.size()); menuIndex++) {
            Slot slot = menu.f_38839_.get(menuIndex);
            RankDefinition rank = requiredRank(menuIndex);
            if (rank == null) continue;
            // The menu index is passed as the slot number, so the first 27 menu slots are taken to
            // be the ender chest slots in order.
            if (LumiLib.ranks().mayUse(player.m_20148_(), menuIndex)) continue;

            int x = slot.f_40220_;
            int y = slot.f_40221_;
            // The outline uses the rank's RGB made fully opaque. The fill ORs that RGB into
            // 0x66333333, giving alpha 0x66 and every channel at least 0x33, so black 0x000000
            // becomes 0x66333333.
            int color = 0xFF000000 | (rank.color() & 0x00FFFFFF);
            graphics.m_280509_(x + 1, y + 1, x + 15, y + 15, 0x66333333 | (rank.color() & 0x00FFFFFF));
            graphics.m_280637_(x, y, 16, 16, color);
            ItemStack pane = paneFor(rank.color());
            graphics.m_280480_(pane, x, y);
            graphics.m_280370_(Minecraft.m_91087_().f_91062_, pane, x, y);
            // Hover test against the 16 by 16 slot area; if several slots matched, the last one in
            // slot order would supply the tooltip.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                hoveredTooltip = new ArrayList<>();
                hoveredTooltip.add(Component.m_237113_(rank.displayName()));
                if (!rank.tooltip().isEmpty()) hoveredTooltip.add(Component.m_237113_(rank.tooltip().replace("%rank%", rank.displayName())));
                // Shown one-based, so menu index 0 reads as Locked slot 1.
                hoveredTooltip.add(Component.m_237113_("Locked slot " + (menuIndex + 1)));
            }
        }
        if (hoveredTooltip != null) {
            List<FormattedCharSequence> lines = new ArrayList<>();
            for (Component line : hoveredTooltip) lines.add(line.m_7532_());
            graphics.m_280245_(Minecraft.m_91087_().f_91062_, lines, mouseX, mouseY);
        }
    }

    // Pane whose dye color is nearest to the given RGB color
    private static ItemStack paneFor(int color) {
        int best = 0;
        long distance = Long.MAX_VALUE;
        for (int i = 0; i < COLORS.length; i++) {
            int dr = ((color >> 16) & 255) - ((COLORS[i] >> 16) & 255);
            int dg = ((color >> 8) & 255) - ((COLORS[i] >> 8) & 255);
            int db = (color & 255) - (COLORS[i] & 255);
            // Squared distance per channel, and the strict comparison keeps the earlier index on
            // ties. Example: 0xFF0000 differs from COLORS[5] by 79, -46 and -38, giving 9801,
            // which is less than 17261 for COLORS[6], so PANES[5] is returned.
            long d = (long) dr * dr + (long) dg * dg + (long) db * db;
            if (d < distance) {
                distance = d;
                best = i;
            }
        }
        return PANES[best];
    }

    private static RankDefinition requiredRank(int slot) {
        // Definitions are checked in the order definitions() yields them, and the first whose
        // affects returns true wins; null means the slot needs no rank and is drawn normally.
        for (RankDefinition rank : LumiLib.ranks().definitions()) if (rank.affects(slot)) return rank;
        return null;
    }
}
