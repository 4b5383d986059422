/*
 * Drives the mod by hand: main starts it through the loader named in its argument, registers the
 * Forge client listeners and the commands, then reads standard input a line at a time and hands
 * the words to act. Players live on one server shared by every action, so join must come before
 * any action that names that player. A missing player or a failed command prints an error, bad
 * numbers or missing words print the usage, and the loop carries on.
 */
package dev.samir.enderrankslots;

import com.luminacherry.lumilib.slot.SlotDecision;
import com.luminacherry.lumilib.storage.RankedInventory;
import com.luminacherry.lumilib.storage.RankedStorageApi;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ContainerScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

// Example host: starts the mod as the loader in its argument does, then runs the README's actions from standard input.
public final class EnderRankSlotsExample {
    private static final String USAGE = "Usage: join NAME | op NAME | run NAME|console COMMAND... | put NAME SLOT ITEM COUNT [TAG...]"
            + " | tick N | show NAME | click NAME SLOT | open NAME X Y";
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "forge" -> new EnderRankSlotsForge();
            case "neoforge" -> new EnderRankSlotsNeoForge(BusBuilder.builder().build());
            case "fabric" -> new EnderRankSlotsFabric().onInitialize();
            default -> throw new IllegalArgumentException("Start with forge, neoforge or fabric");
        }
        // Forge registers the classes that carry @Mod.EventBusSubscriber on its bus.
        MinecraftForge.EVENT_BUS.register(EnderRankSlotsPanel1201.class);
        MinecraftForge.EVENT_BUS.register(EnderRankSlotsDebug1201.class);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reading stops at the end of input; each line is trimmed and split on runs of spaces.
        for (String line; (line = in.readLine()) != null; ) {
            try {
                act(line.trim().split(" +"));
            } catch (CommandSyntaxException | IllegalStateException e) {
                System.out.println("Error: " + e.getMessage());
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
        }
    }

    private static void act(String[] words) throws CommandSyntaxException {
        switch (words[0]) {
            case "join" -> SERVER.getPlayerList().getPlayers().add(new ServerPlayer(words[1]));
            case "op" -> SERVER.getPlayerList().op(new NameAndId(player(words[1]).getUUID(), player(words[1]).getName().getString()));
            // Every word after the second forms the command line, so "run console enderchestlock
            // giverank Steve vip" runs as the console.
            case "run" -> DISPATCHER.execute(String.join(" ", Arrays.copyOfRange(words, 2, words.length)),
                    new CommandSourceStack(SERVER, "console".equals(words[1]) ? null : player(words[1])));
            // Words from the sixth on become the item's tags, so "put Steve 5 minecraft:diamond 10
            // c:gems" puts ten tagged diamonds in ender chest slot 5.
            case "put" -> player(words[1]).getEnderChestInventory().setItem(Integer.parseInt(words[2]),
                    new ItemStack(new Item(words[3], List.of(words).subList(5, words.length)), Integer.parseInt(words[4])));
            case "tick" -> {
                // Each tick raises every player's tick count and posts the tick events of all three loaders.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    for (ServerPlayer player : SERVER.getPlayerList().getPlayers()) {
                        // The count is raised before both events are posted, so the Forge and
                        // NeoForge listeners see the new value; the Fabric server tick fires once
                        // per round, after all players.
                        player.f_19797_++;
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                    }
                    ServerTickEvents.END_SERVER_TICK.fire(SERVER);
                }
            }
            case "show" -> {
                show("ender chest", player(words[1]).getEnderChestInventory());
                show("inventory", player(words[1]).getInventory());
                // Lists what the player has dropped, such as item-limit overflow that found no
                // room in the inventory.
                System.out.println("dropped " + player(words[1]).dropped);
            }
            case "click" -> {
                UUID id = player(words[1]).getUUID();
                int slot = Integer.parseInt(words[2]);
                ChestMenu menu = enderMenu(words[1]);
                // The menu always holds the player's ender chest, which the mod registers as
                // minecraft:ender_chest.
                RankedInventory inventory = RankedStorageApi.resolve(menu, null);
                SlotDecision decision = RankedStorageApi.click(id, menu, slot);
                // For Alex without ranks, "click Alex 18" prints "minecraft:ender_chest: locked,
                // This slot needs the VIP rank.; tooltip "Needs the %rank% rank"; border 3ab3da",
                // since toHexString writes lowercase without leading zeros.
                System.out.println(inventory.id() + ": " + (decision.allowed() ? "allowed" : "locked, " + decision.message())
                        + "; tooltip \"" + inventory.tooltip(id, slot) + "\"; border " + Integer.toHexString(inventory.borderColor(id, slot)));
            }
            case "open" -> {
                // The named player becomes the local player, whose ranks the overlay checks.
                Minecraft.m_91087_().f_91074_ = new LocalPlayer(player(words[1]).getName().getString());
                // The title must read Ender Chest, as a screen titled Chest draws no overlay, and
                // placing the screen at 0,0 makes X and Y GUI coordinates.
                AbstractContainerScreen<ChestMenu> screen = new AbstractContainerScreen<>(enderMenu(words[1]), Component.literal("Ender Chest"), 0, 0);
                MinecraftForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(screen, new GuiGraphics(), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            }
            default -> System.out.println(USAGE);
        }
    }

    private static ServerPlayer player(String name) {
        ServerPlayer player = SERVER.getPlayerList().getPlayerByName(name);
        // The IllegalStateException reaches main, which prints it as an error.
        if (player == null) throw new IllegalStateException(name + " has not joined");
        return player;
    }

    /**
     * Each call builds a new menu over the player's inventory and ender chest.
     */
    private static ChestMenu enderMenu(String name) { return new ChestMenu(player(name).getInventory(), player(name).getEnderChestInventory()); }

    private static void show(String name, SimpleContainer container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (!container.getItem(i).isEmpty()) System.out.println(name + " slot " + i + ": " + container.getItem(i));
        }
    }
}
