/*
 * Checks the ender chest inventory the Forge entry point registers with LumiLib: a menu over a
 * player's ender chest, or the ender chest container alone, resolves to it. Clicks on its
 * rank-locked slots are denied with the rank's message until the player holds that rank.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.luminacherry.lumilib.LumiLib;
import com.luminacherry.lumilib.slot.SlotDecision;
import com.luminacherry.lumilib.storage.RankedInventory;
import com.luminacherry.lumilib.storage.RankedStorageApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ChestMenu;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnderRankSlotsIntegrationTest {
    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/enderrankslots.toml"));
        new EnderRankSlotsForge();
    }

    @Test
    void theEnderChestMenuResolvesToTheProtectedRankedInventory() {
        ServerPlayer steve = new ServerPlayer("Steve");
        ChestMenu ender = new ChestMenu(steve.getInventory(), steve.getEnderChestInventory());
        RankedInventory inventory = RankedStorageApi.resolve(ender, null);
        assertEquals("minecraft:ender_chest", inventory.id());
        // With no menu, the container alone finds the same registered instance.
        assertEquals(inventory, RankedStorageApi.resolve(null, steve.getEnderChestInventory()));
    }

    @Test
    void aClickOnALockedSlotIsDeniedWithTheRanksMessageUntilThePlayerHoldsTheRank() {
        ServerPlayer alex = new ServerPlayer("Alex");
        UUID id = alex.getUUID();
        ChestMenu ender = new ChestMenu(alex.getInventory(), alex.getEnderChestInventory());
        RankedInventory inventory = RankedStorageApi.get("minecraft:ender_chest");

        // Under the default ranks slot 18 belongs to VIP and slot 9 to MVP.
        assertEquals(SlotDecision.deny("This slot needs the VIP rank."), RankedStorageApi.click(id, ender, 18));
        // The MVP rank has no click message, so its locked-slot message is shown.
        assertEquals(SlotDecision.deny("This slot needs the MVP rank."), RankedStorageApi.click(id, ender, 9));
        // The inventory's tooltip keeps the %rank% placeholder; the overlay shows it with the
        // rank's name.
        assertEquals("Needs the %rank% rank", inventory.tooltip(id, 18));
        assertEquals(0x3AB3DA, inventory.borderColor(id, 18));
        // The locked VIP slot takes the rank's color 0x3AB3DA, while slot 0 gives 0x555555.
        assertEquals(0x555555, inventory.borderColor(id, 0));

        LumiLib.rankCommands().add(id, "vip");
        assertEquals(SlotDecision.allow(), RankedStorageApi.click(id, ender, 18));
        assertEquals("", inventory.tooltip(id, 18));
    }
}
