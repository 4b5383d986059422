/*
 * At the end of every server tick, bumps a shared counter and runs item limit enforcement for each
 * online player.
 */
package dev.samir.enderrankslots;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerPlayer;

public final class EnderRankSlotsItemLimitsFabric {
    /**
     * Incremented once per server tick, so every player checked in one tick gets the same value.
     */
    private static long ticks;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            ticks++;
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                ItemLimitEnforcer.tick(player, FabricLoader.getInstance().getConfigDir().resolve("enderrankslots.toml"), ticks);
            }
        });
    }
}
