/*
 * For each post-tick event of a server-side player, increments a shared counter and passes the
 * player, the enderrankslots.toml path and that counter to ItemLimitEnforcer.tick.
 */
package dev.samir.enderrankslots;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class EnderRankSlotsItemLimitsNeo {
    /**
     * Shared by all players, so it advances once per server player per tick rather than once per
     * game tick.
     */
    private static long ticks;

    public static void register() {
        NeoForge.EVENT_BUS.addListener((PlayerTickEvent.Post event) -> {
            if (!(event.getEntity() instanceof ServerPlayer)) return;
            ticks++;
            ItemLimitEnforcer.tick(event.getEntity(), FMLPaths.CONFIGDIR.get().resolve("enderrankslots.toml"), ticks);
        });
    }
}
