/*
 * Checks the enderchestlock commands: the NeoForge entry point registers them into a local
 * dispatcher when the command event is posted. Each test runs a command line as the console or as
 * one of three players on a test server where only Notch is an operator. Grants made here persist
 * in LumiLib's registry.
 */
package dev.samir.enderrankslots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.luminacherry.lumilib.LumiLib;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnderRankSlotsCommandsTest {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    /**
     * The server must be declared before the players, because static fields initialise in order
     * and join() adds each player to it.
     */
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final ServerPlayer STEVE = join("Steve");
    private static final ServerPlayer ALEX = join("Alex");
    private static final ServerPlayer OPERATOR = join("Notch");

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(Path.of("config/enderrankslots.toml"));
        new EnderRankSlotsNeoForge(BusBuilder.builder().build());
        // Posting the event registers the commands only because the mod was constructed on the
        // line above.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        SERVER.getPlayerList().op(new NameAndId(OPERATOR.getUUID(), "Notch"));
    }

    private static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(name);
        SERVER.getPlayerList().getPlayers().add(player);
        return player;
    }

    private static int run(ServerPlayer player, String command) throws CommandSyntaxException {
        // A null player makes the source the console, as the giverank tests use it.
        return DISPATCHER.execute(command, new CommandSourceStack(SERVER, player));
    }

    @Test
    void giverankFromTheConsoleOrAnOperatorUnlocksTheRanksSlots() throws Exception {
        assertFalse(LumiLib.ranks().mayUse(STEVE.getUUID(), 18));
        // Slot 18 belongs to the default VIP rank; a return of 1 is the command's success count.
        assertEquals(1, run(null, "enderchestlock giverank Steve vip"));
        assertTrue(LumiLib.ranks().mayUse(STEVE.getUUID(), 18));

        assertEquals(1, run(OPERATOR, "enderchestlock giverank Alex mvp"));
        assertTrue(LumiLib.ranks().mayUse(ALEX.getUUID(), 9));
    }

    @Test
    void giverankIsRefusedToPlayersWhoAreNotOperatorsAndToUnknownNames() {
        // For a player who is not an operator the giverank node's requirement fails, so the
        // dispatcher matches no node and throws, and nothing is granted.
        assertThrows(CommandSyntaxException.class, () -> run(STEVE, "enderchestlock giverank Steve mvp"));
        assertFalse(LumiLib.ranks().mayUse(STEVE.getUUID(), 9));
        assertEquals("No player was found", assertThrows(CommandSyntaxException.class, () -> run(null, "enderchestlock giverank Herobrine vip")).getMessage());
    }

    @Test
    void configAnswersAnyoneWithTheEditAndRestartMessage() throws Exception {
        // Printed captures the reply sent to Steve, which appears with his name in brackets.
        assertEquals("[Steve] Edit config/enderrankslots.toml and restart the server.",
                Printed.by(() -> assertEquals(1, run(STEVE, "enderchestlock config"))).trim());
    }
}
