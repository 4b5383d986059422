// Plain stand-in for the game's ServerPlayer: a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(String name) { super(name); }
}
