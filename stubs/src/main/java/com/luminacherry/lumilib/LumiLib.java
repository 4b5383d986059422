// Small working replacement for LumiLib's entry point: the rank definitions and the ranks players hold, in memory.
package com.luminacherry.lumilib;

import com.luminacherry.lumilib.rank.RankDefinition;
import com.luminacherry.lumilib.rank.RankRegistry;

import java.util.List;

public final class LumiLib {
    private static final RankRegistry RANKS = new RankRegistry();

    public static void reload(List<RankDefinition> definitions) { RANKS.reload(definitions); }

    public static RankRegistry ranks() { return RANKS; }

    public static RankRegistry rankCommands() { return RANKS; }
}
