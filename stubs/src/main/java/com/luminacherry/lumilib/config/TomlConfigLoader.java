// Small working replacement for LumiLib's config reader: the [[ranks]] tables of a TOML text.
package com.luminacherry.lumilib.config;

import com.luminacherry.lumilib.rank.RankDefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;
import org.tomlj.TomlTable;

public final class TomlConfigLoader {
    public static List<RankDefinition> parse(String text) throws IOException {
        TomlParseResult toml = Toml.parse(text);
        if (toml.hasErrors()) throw new IOException(toml.errors().get(0).toString());
        List<RankDefinition> ranks = new ArrayList<>();
        TomlArray tables = toml.getArrayOrEmpty("ranks");
        for (int i = 0; i < tables.size(); i++) {
            TomlTable rank = tables.getTable(i);
            TomlArray slotArray = rank.getArrayOrEmpty("slots");
            List<Integer> slots = new ArrayList<>();
            for (int j = 0; j < slotArray.size(); j++) slots.add((int) slotArray.getLong(j));
            String id = rank.getString("id", () -> "");
            ranks.add(new RankDefinition(id, rank.getString("display_name", () -> id), (int) rank.getLong("color", () -> 0xFFFFFF),
                    slots, text(rank, "tooltip"), text(rank, "click_message"), text(rank, "locked_slot_message")));
        }
        return ranks;
    }

    private static String text(TomlTable table, String key) { return table.getString(key, () -> ""); }
}
