/*
 * Checks the client overlay and debug log: the Forge entry point starts from default ranks, and
 * the panel and debug listeners join the Forge bus. Each test posts a foreground render event for
 * a chest screen over Alex's ender chest and reads what was printed. Ranks granted in a test stay
 * in LumiLib's registry afterwards.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luminacherry.lumilib.LumiLib;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnderRankSlotsClientTest {
    private static final LocalPlayer ALEX = new LocalPlayer("Alex");

    @BeforeAll
    static void start() throws Exception {
        // Without the file the mod starts from its bundled defaults, whose VIP and MVP ranks lock
        // the slots counted below.
        Files.deleteIfExists(Path.of("config/enderrankslots.toml"));
        new EnderRankSlotsForge();
        MinecraftForge.EVENT_BUS.register(EnderRankSlotsPanel1201.class);
        MinecraftForge.EVENT_BUS.register(EnderRankSlotsDebug1201.class);
        Minecraft.m_91087_().f_91074_ = ALEX;
    }

    // Renders the screen's foreground with the mouse at x, y inside the GUI; answers what was drawn and logged.
    private static String render(AbstractContainerScreen<?> screen, int x, int y) throws Exception {
        // 100 and 50 are the left and top given to the screen in screen(), so the mouse lands at
        // x, y within the GUI.
        return Printed.by(() -> MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(screen, new GuiGraphics(), 100 + x, 50 + y)));
    }

    private static AbstractContainerScreen<ChestMenu> screen(String title) {
        return new AbstractContainerScreen<>(new ChestMenu(ALEX.getInventory(), ALEX.getEnderChestInventory()), Component.literal(title), 100, 50);
    }

    @Test
    void theOverlayMarksEachSlotLockedForTheLocalPlayerAndTheHoveredSlotsTooltip() throws Exception {
        String drawn = render(screen("Ender Chest"), 30, 60);
        // Splitting on "outline" gives one piece more than its occurrences, so this counts 18
        // outlined slots while Alex holds no rank.
        assertEquals(18, drawn.split("outline").length - 1);
        // The mouse at 30,60 lies inside the 16x16 outline at 26,54, so that slot also gets the
        // tooltip.
        assertTrue(drawn.contains("fill 27,55 to 41,69 colour 663BB3FB\noutline 26,54 size 16x16 colour FF3AB3DA\n"
                + "item minecraft:light_blue_stained_glass_pane at 26,54\n"));
        assertTrue(drawn.contains("tooltip at 30,60: VIP | Needs the VIP rank | Locked slot 20\n"));

        LumiLib.rankCommands().add(ALEX.getUUID(), "vip");
        assertEquals(9, render(screen("Ender Chest"), 30, 60).split("outline").length - 1);
        assertFalse(render(screen("Chest"), 30, 60).contains("outline"));
        // The entry is restored before the assertions, so a failing check cannot leave the German
        // title behind.
        Component.LANGUAGE.put("container.enderchest", "Endertruhe");
        String german = render(screen("Endertruhe"), 30, 60);
        Component.LANGUAGE.put("container.enderchest", "Ender Chest");
        assertEquals(9, german.split("outline").length - 1);
        assertTrue(german.contains("enderSlots=27"));
    }

    @Test
    void theDebugLogHasOneLinePerNewlyOpenedScreenWithTheResolvedInventory() throws Exception {
        AbstractContainerScreen<ChestMenu> ender = screen("Ender Chest");
        // 63 is the 27 ender chest slots plus 36 inventory slots; only the first render of a
        // screen logs it.
        assertTrue(render(ender, 0, 0).contains("slots=63 enderSlots=27 resolved=minecraft:ender_chest\n"));
        assertFalse(render(ender, 0, 0).contains("[EnderRankSlots debug]"));
        ChestMenu chest = new ChestMenu(ALEX.getInventory(), new SimpleContainer(27));
        assertTrue(render(new AbstractContainerScreen<>(chest, Component.literal("Chest"), 100, 50), 0, 0).contains("enderSlots=0 resolved=null\n"));
    }
}
