/*
 * Checks that on Fabric the server tick handles every online player: after twenty END_SERVER_TICK
 * events each player's 20 diamonds are cut to the default limit of 16.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnderRankSlotsFabricTest {
    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/enderrankslots.toml"));
        new EnderRankSlotsFabric().onInitialize();
    }

    @Test
    void fabricServerTicksMoveTheOverflowOfEveryPlayerWithinTwentyTicks() {
        MinecraftServer server = new MinecraftServer();
        for (String name : new String[] {"Steve", "Alex"}) {
            server.getPlayerList().getPlayers().add(EnderRankSlotsItemLimitsTest.playerWithTwentyDiamonds(name));
        }
        for (int tick = 0; tick < 20; tick++) ServerTickEvents.END_SERVER_TICK.fire(server);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Slot 5 gives up 4 of its 10 diamonds to inventory slot 0, leaving 10 + 6 = 16 in the
            // ender chest, and nothing is dropped.
            assertEquals("10 minecraft:diamond, 6 minecraft:diamond, 4 minecraft:diamond, dropped []", EnderRankSlotsItemLimitsTest.counts(player));
        }
    }
}
