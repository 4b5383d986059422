/*
 * Mod entry point; its constructor registers the integration and commands, then puts an item-limit
 * listener instance on the Forge event bus.
 */
package dev.samir.enderrankslots;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("enderrankslots")
public final class EnderRankSlotsForge {
    public EnderRankSlotsForge() {
        EnderRankSlotsIntegration.register();
        EnderRankSlotsCommands.register();
        MinecraftForge.EVENT_BUS.register(new EnderRankSlotsItemLimits1201());
    }
}
