// Plain stand-in for the game's PlayerList: the online players and the operators.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<NameAndId> operators = new HashSet<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer player : players) if (player.getName().getString().equalsIgnoreCase(name)) return player;
        return null;
    }

    public void op(NameAndId player) { operators.add(player); }

    public boolean isOp(NameAndId player) { return operators.contains(player); }
}
