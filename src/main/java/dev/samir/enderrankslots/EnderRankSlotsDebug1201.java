/*
 * Logs client-side diagnostics once per distinct container screen. On each foreground render it
 * skips the screen it last logged, then reports the screen and menu classes, the menu's slot
 * count, how many slots count as ender chest slots and the id of whatever RankedStorageApi
 * resolves for the menu, or "null".
 */
package dev.samir.enderrankslots;

import com.luminacherry.lumilib.storage.RankedInventory;
import com.luminacherry.lumilib.storage.RankedStorageApi;
import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "enderrankslots", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class EnderRankSlotsDebug1201 {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Compared by identity with the current screen, and only the most recent one is kept, so going
     * back to an earlier screen logs it again.
     */
    private static Object lastScreen;

    private EnderRankSlotsDebug1201() {}

    @SubscribeEvent
    public static void foreground(ContainerScreenEvent.Render.Foreground event) {
        Object screen = event.getContainerScreen();
        // Log only once per opened screen
        if (screen == lastScreen) return;
        lastScreen = screen;
        AbstractContainerMenu menu = event.getContainerScreen().m_6262_();
        boolean enderScreen = Component.m_237115_("container.enderchest").getString().equals(event.getContainerScreen().m_96636_().getString());
        int enderSlots = 0;
        // Capped at 27 even when the menu has more slots, so a 63-slot menu reports 27; screens
        // with another title report 0.
        if (enderScreen) enderSlots = Math.min(27, menu.f_38839_.size());
        RankedInventory resolved = RankedStorageApi.resolve(menu, null);
        LOGGER.info("[EnderRankSlots debug] screen={} menu={} slots={} enderSlots={} resolved={}",
                screen.getClass().getName(), menu.getClass().getName(), menu.f_38839_.size(), enderSlots,
                resolved == null ? "null" : resolved.id());
    }
}
