package dev.samir.enderrankslots;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Alternative listener that passes the same config path to ItemLimitEnforcer at the end phase of
 * each server player tick.
 */
public final class EnderRankSlotsItemLimitsForge {
    public static void register() { MinecraftForge.EVENT_BUS.register(new EnderRankSlotsItemLimitsForge()); }

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent e) {
        if (e.phase == TickEvent.Phase.END && e.player instanceof ServerPlayer) {
            ItemLimitEnforcer.tick(e.player, FMLPaths.CONFIGDIR.get().resolve("enderrankslots.toml"), e.player.f_19797_);
        }
    }
}
