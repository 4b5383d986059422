// Plain stand-in for Fabric's ServerTickEvents: listeners of the end of a server tick, which the host fires.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final EndTickEvent END_SERVER_TICK = new EndTickEvent();

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    public static final class EndTickEvent {
        private final List<EndTick> listeners = new CopyOnWriteArrayList<>();

        public void register(EndTick listener) { listeners.add(listener); }

        public void fire(MinecraftServer server) { for (EndTick listener : listeners) listener.onEndTick(server); }
    }
}
