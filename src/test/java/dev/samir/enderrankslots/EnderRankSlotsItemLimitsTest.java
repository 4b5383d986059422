/*
 * Checks the item limits on Forge and NeoForge player ticks: diamonds beyond the limit leave the
 * ender chest for the player's inventory, or are dropped when it is full, and each player is told
 * once. The config gets a c:gems limit of 12 appended after start, and playerWithTwentyDiamonds
 * and counts are shared with the Fabric test.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnderRankSlotsItemLimitsTest {
    private static final Item DIAMOND = new Item("minecraft:diamond", List.of("c:gems"));

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/enderrankslots.toml"));
        new EnderRankSlotsForge();
        // A limit on a tag, then another table.
        Files.writeString(Path.of("config/enderrankslots.toml"), "[[item_limits]]\nenabled = true\ntag = \"c:gems\"\nmaximum = 12\n[server]\nenabled = false\n",
                StandardOpenOption.APPEND);
    }

    // 20 diamonds in slots 0 and 5, above the default maximum of 16.
    static ServerPlayer playerWithTwentyDiamonds(String name) {
        ServerPlayer player = new ServerPlayer(name);
        player.getEnderChestInventory().setItem(0, new ItemStack(DIAMOND, 10));
        player.getEnderChestInventory().setItem(5, new ItemStack(DIAMOND, 10));
        return player;
    }

    /**
     * Reads ender chest slots 0 and 5, inventory slot 0 and the dropped list, the four places the
     * tests compare.
     */
    static String counts(ServerPlayer player) {
        return player.getEnderChestInventory().getItem(0) + ", " + player.getEnderChestInventory().getItem(5) + ", "
                + player.getInventory().getItem(0) + ", dropped " + player.dropped;
    }

    @Test
    void theForgeListenerMovesEachPlayersOverflowToTheInventoryWithinTwentyTicksAndTellsThem() throws Exception {
        List<ServerPlayer> players = List.of(playerWithTwentyDiamonds("Notch"), playerWithTwentyDiamonds("Steve"));
        // Notch has been online longer.
        players.get(0).f_19797_ = 100;
        // Twenty ticks are enough for each player whatever count it starts from, and each is told
        // once, not on every tick.
        assertEquals("[Notch] Your ender chest holds at most 16 diamonds.\n[Steve] Your ender chest holds at most 16 diamonds.", Printed.by(() -> {
            for (int tick = 0; tick < 20; tick++) {
                for (ServerPlayer player : players) {
                    player.f_19797_++;
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                }
            }
        }).trim());
        // The ender chest ends with 12 diamonds, 10 in slot 0 and 2 in slot 5, as the appended
        // c:gems maximum of 12 allows.
        for (ServerPlayer player : players) assertEquals("10 minecraft:diamond, 2 minecraft:diamond, 4 minecraft:diamond, dropped []", counts(player));
    }

    @Test
    void neoForgePlayerTickDropsTheOverflowWhenTheInventoryIsFull() {
        ServerPlayer alex = playerWithTwentyDiamonds("Alex");
        // All 36 inventory slots are filled with full stacks of dirt, so nothing can move there.
        for (int i = 0; i < 36; i++) alex.getInventory().setItem(i, new ItemStack(new Item("minecraft:dirt", List.of()), 64));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(alex));
        // Alex's ender chest keeps 12 and the other 8 diamonds are dropped as two stacks of 4,
        // after a single tick.
        assertEquals("10 minecraft:diamond, 2 minecraft:diamond, 64 minecraft:dirt, dropped [4 minecraft:diamond, 4 minecraft:diamond]", counts(alex));
    }
}
