// Small working replacement for LumiLib's ranks: the definitions in file order, the ranks each player holds, and
// which slots a player may use.
package com.luminacherry.lumilib.rank;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RankRegistry {
    private volatile List<RankDefinition> definitions = List.of();
    private final Map<UUID, Set<String>> held = new ConcurrentHashMap<>();

    public void reload(List<RankDefinition> definitions) { this.definitions = List.copyOf(definitions); }

    public List<RankDefinition> definitions() { return definitions; }

    public void add(UUID player, String rank) { held.computeIfAbsent(player, id -> ConcurrentHashMap.newKeySet()).add(rank); }

    // True when no rank affects the slot or the player holds one that does.
    public boolean mayUse(UUID player, int slot) {
        boolean affected = false;
        for (RankDefinition rank : definitions) {
            if (!rank.affects(slot)) continue;
            if (held.getOrDefault(player, Set.of()).contains(rank.id())) return true;
            affected = true;
        }
        return !affected;
    }

    // The first rank that affects the slot, all of which the player lacks; null when the player may use the slot.
    public RankDefinition affecting(UUID player, int slot) {
        if (mayUse(player, slot)) return null;
        for (RankDefinition rank : definitions) if (rank.affects(slot)) return rank;
        return null;
    }
}
