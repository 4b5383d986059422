/*
 * Mod entry point: the constructor sets up the config, ranked inventory and item limits first,
 * then subscribes the command handler.
 */
package dev.samir.enderrankslots;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("enderrankslots")
public final class EnderRankSlotsNeoForge {
    public EnderRankSlotsNeoForge(IEventBus modBus) {
        EnderRankSlotsIntegration.register();
        EnderRankSlotsCommands.register();
    }
}
