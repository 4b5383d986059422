/*
 * Registers an enderchestlock command tree on the NeoForge event bus. The giverank branch hands a
 * chosen player's UUID and a one-word rank to LumiLib's rank commands, and the config branch only
 * tells the sender where to edit settings. register() has to run before the server fires
 * RegisterCommandsEvent, or the handler misses it and neither command exists.
 */
package dev.samir.enderrankslots;

import com.luminacherry.lumilib.LumiLib;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class EnderRankSlotsCommands {
    private EnderRankSlotsCommands() {}

    public static void register() {
        // An instance is registered rather than the class because the @SubscribeEvent handler is a
        // non-static method.
        NeoForge.EVENT_BUS.register(new EnderRankSlotsCommands());
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("enderchestlock")
                .then(Commands.literal("giverank")
                        // The console (no entity) or an operator may grant ranks.
                        .requires(source -> source.getEntity() == null || source.getEntity() instanceof ServerPlayer player
                                && source.getServer().getPlayerList().isOp(new NameAndId(player.getUUID(), player.getName().getString())))
                        .then(Commands.argument("player", EntityArgument.player())
                                .then(Commands.argument("rank", StringArgumentType.word())
                                        .executes(c -> {
                                            // Resolves the player selector to exactly one online
                                            // player and records the typed rank word against that
                                            // player's UUID.
                                            LumiLib.rankCommands().add(EntityArgument.getPlayer(c, "player").getUUID(), StringArgumentType.getString(c, "rank"));
                                            // Passing true also broadcasts the message to other
                                            // operators and the log.
                                            c.getSource().sendSuccess(() -> Component.literal("Ender rank added."), true);
                                            return 1;
                                        }))))
                .then(Commands.literal("config")
                        .executes(c -> {
                            // Passing false keeps this reply visible to the sender only.
                            c.getSource().sendSuccess(() -> Component.literal("Edit config/enderrankslots.toml and restart the server."), false);
                            return 1;
                        })));
    }
}
