// Small working replacement for LumiLib's RankDefinition: one [[ranks]] table, with the zero-based ender chest slots it locks.
package com.luminacherry.lumilib.rank;

import java.util.List;

public record RankDefinition(String id, String displayName, int color, List<Integer> slots, String tooltip,
        String clickMessage, String lockedSlotMessage) {
    public boolean affects(int slot) { return slots.contains(slot); }
}
