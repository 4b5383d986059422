/*
 * Caps how many matching items a player may keep in their ender chest, using the [[item_limits]]
 * tables of the TOML config. tick throttles each player to one pass per 20 counter steps, re-reads
 * the rules into the shared RULES list, then for each rule counts matching stacks and removes the
 * surplus from the highest slots first, giving it to the player's inventory or dropping it. Game
 * objects are reached only through invoke and number, which look methods up by name via
 * reflection, so alternative names are tried for the same operation.
 */
package dev.samir.enderrankslots;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Stream;

public final class ItemLimitEnforcer {
    /**
     * Replaced wholesale by each successful load and emptied on a parse error; if the file is
     * missing, the previous rules stay.
     */
    private static final List<Rule> RULES = new ArrayList<>();
    /**
     * Counter value at which the next check may run, for each player.
     */
    private static final Map<Object, Long> NEXT_LOAD = new WeakHashMap<>();

    private ItemLimitEnforcer() {}

    // Every 20 ticks, reloads the limits and moves any surplus from the ender chest back to the player.
    public static void tick(Object player, Path config, long tick) {
        // A player without an entry defaults to 0, so their first tick always runs.
        if (player == null || tick < NEXT_LOAD.getOrDefault(player, 0L)) return;
        // For example, a pass at counter 100 blocks this player until the counter reaches 120.
        NEXT_LOAD.put(player, tick + 20);
        load(config);
        if (RULES.isEmpty()) return;
        Object chest = invoke(player, "getEnderChestInventory");
        if (chest == null) chest = invoke(player, "getEnderChest");
        if (chest == null) return;
        // If neither size method returns a number, size is 0 and no slot is scanned.
        int size = number(chest, "getContainerSize", "getSizeInventory");
        for (Rule rule : RULES) {
            int total = 0;
            for (int i = 0; i < size; i++) {
                Object stack = invoke(chest, "getItem", i);
                if (rule.matches(stack)) total += number(stack, "getCount");
            }
            // For example, a maximum of 16 with 40 matching items gives 24 to remove; zero or less
            // means nothing happens.
            int overflow = total - rule.maximum;
            // Trims from the last slot backwards: with 24 over and the last matching stack holding
            // 10, that stack empties and the other 14 come from the next matching stack up.
            for (int i = size - 1; i >= 0 && overflow > 0; i--) {
                Object stack = invoke(chest, "getItem", i);
                if (!rule.matches(stack)) continue;
                int removed = Math.min(overflow, number(stack, "getCount"));
                // The copy carries the removed amount to the player while the original shrinks in
                // place.
                Object returned = invoke(stack, "copy");
                invoke(returned, "setCount", removed);
                invoke(stack, "shrink", removed);
                // Both setter names are tried, and whichever exists writes the shrunk stack back
                // into its slot.
                invoke(chest, "setItem", i, stack);
                invoke(chest, "setInventorySlotContents", i, stack);
                Object inventory = invoke(player, "getInventory");
                Object added = invoke(inventory, "add", returned);
                // A drop follows only when add returns exactly false.
                if (Boolean.FALSE.equals(added)) invoke(player, "drop", returned, false);
                overflow -= removed;
            }
        }
    }

    // Minimal line-based reader for the [[item_limits]] tables of the config.
    private static void load(Path file) {
        try {
            if (!Files.isRegularFile(file)) return;
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            List<Rule> out = new ArrayList<>();
            // State of the table being read; a rule is committed at the next header or at end of
            // file, only if enabled, with a maximum of zero or more and an item or tag set.
            boolean inRule = false; boolean enabled = false; String item = ""; String tag = ""; int max = 0;
            for (String raw : lines) {
                String l = raw.trim();
                if (l.startsWith("[")) {
                    if (inRule && enabled && max >= 0 && (item.length() > 0 || tag.length() > 0)) out.add(new Rule(item, tag, max));
                    // Every header resets the state, and only an exact [[item_limits]] line opens
                    // a rule, so keys in other tables are ignored.
                    inRule = l.equals("[[item_limits]]"); enabled = false; item = ""; tag = ""; max = 0; continue;
                }
                if (!inRule || l.isEmpty() || l.startsWith("#")) continue;
                String v = value(l);
                // Keys are matched by prefix, in this order.
                if (l.startsWith("enabled")) enabled = Boolean.parseBoolean(v);
                else if (l.startsWith("item")) item = v;
                else if (l.startsWith("tag")) tag = v;
                else if (l.startsWith("maximum")) max = Integer.parseInt(v);
            }
            if (inRule && enabled && max >= 0 && (item.length() > 0 || tag.length() > 0)) out.add(new Rule(item, tag, max));
            // Rules are swapped in only after the whole file has been read.
            RULES.clear(); RULES.addAll(out);
        } catch (Exception ignored) {
            RULES.clear();
        }
    }

    /**
     * Returns the trimmed text after the first '=', minus one pair of enclosing double quotes, so
     * item = "diamond" gives diamond; a line without '=' gives an empty string.
     */
    private static String value(String l) {
        int e = l.indexOf('=');
        if (e < 0) return "";
        String v = l.substring(e + 1).trim();
        // The length check stops a lone quote character from being stripped into an invalid range.
        return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
    }

    // Calls the first public method with the given name and argument count that succeeds, or returns null.
    private static Object invoke(Object o, String name, Object... args) {
        if (o == null) return null;
        // getMethods includes inherited public methods; when a call throws, for example because
        // its parameters don't accept these arguments, the next method with the same name is
        // tried.
        for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                try { return m.invoke(o, args); } catch (Exception ignored) { }
            }
        }
        return null;
    }

    /**
     * Returns the int value of the first named no-argument method that yields a Number, or 0 when
     * none does.
     */
    private static int number(Object o, String... names) {
        for (String n : names) {
            Object v = invoke(o, n);
            if (v instanceof Number num) return num.intValue();
        }
        return 0;
    }

    /**
     * One limit: an item substring, a tag id and the highest total count allowed.
     */
    private static final class Rule {
        final String item; final String tag; final int maximum;
        Rule(String i, String t, int m) { item = i; tag = t; maximum = m; }
        /**
         * Item rules match a substring of the item's text form. Tag rules match one of the stack's
         * tags by its full id. If both are set, both must match.
         */
        boolean matches(Object stack) {
            // Empty stacks never match, so they add nothing to totals and are skipped when
            // trimming.
            if (stack == null || Boolean.TRUE.equals(invoke(stack, "isEmpty"))) return false;
            if (!item.isEmpty()) {
                Object i = invoke(stack, "getItem");
                // Falls back to the stack's own text form when getItem returns nothing.
                String id = i == null ? String.valueOf(stack) : String.valueOf(i);
                if (!id.toLowerCase().contains(item.toLowerCase())) return false;
            }
            // Tags are compared by their location text, ignoring case; a getTags result that is
            // not a Stream never matches.
            return tag.isEmpty() || invoke(stack, "getTags") instanceof Stream<?> tags && tags.anyMatch(key -> tag.equalsIgnoreCase(String.valueOf(invoke(key, "location"))));
        }
    }
}
