/*
 * Fabric entry point that, on initialization, registers the integration, the commands and the
 * per-tick item limit enforcement, in that order.
 */
package dev.samir.enderrankslots;

import net.fabricmc.api.ModInitializer;

public final class EnderRankSlotsFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        EnderRankSlotsIntegration.register();
        EnderRankSlotsCommands.register();
        EnderRankSlotsItemLimitsFabric.register();
    }
}
