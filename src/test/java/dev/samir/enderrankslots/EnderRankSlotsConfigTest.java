/*
 * Runs the three loader entry points in turn against one config file: the first copies the bundled
 * defaults, the second keeps a user edit, and the third meets broken TOML yet leaves the earlier
 * ranks and the ender chest inventory in place.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.luminacherry.lumilib.LumiLib;
import com.luminacherry.lumilib.rank.RankDefinition;
import com.luminacherry.lumilib.storage.RankedStorageApi;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.bus.api.BusBuilder;

import org.junit.jupiter.api.Test;

class EnderRankSlotsConfigTest {
    private static final Path CONFIG = Path.of("config/enderrankslots.toml");

    @Test
    void firstStartCopiesDefaultsLaterStartsKeepEditsAndBadTomlLeavesTheModRunning() throws Exception {
        Files.deleteIfExists(CONFIG);
        new EnderRankSlotsForge();
        assertEquals(new String(getClass().getResourceAsStream("/enderrankslots.toml").readAllBytes()), Files.readString(CONFIG));
        assertEquals(List.of("vip", "mvp"), LumiLib.ranks().definitions().stream().map(RankDefinition::id).toList());

        String edited = "[[ranks]]\nid = \"gold\"\ncolor = 0xFFAA00\nslots = [0]\n";
        Files.writeString(CONFIG, edited);
        new EnderRankSlotsNeoForge(BusBuilder.builder().build());
        assertEquals(edited, Files.readString(CONFIG));
        // Only id, color and slots are set, so the display name falls back to the id and the three
        // texts to empty.
        assertEquals(List.of(new RankDefinition("gold", "gold", 0xFFAA00, List.of(0), "", "", "")), LumiLib.ranks().definitions());

        // The table header is never closed, so the file does not parse.
        Files.writeString(CONFIG, "[[ranks]\nid = ");
        new EnderRankSlotsFabric().onInitialize();
        assertEquals("gold", LumiLib.ranks().definitions().get(0).id());
        assertNotNull(RankedStorageApi.get("minecraft:ender_chest"));
    }
}
