/*
 * Caps how many matching items each server player may keep in the ender chest, using rules read
 * from enderrankslots.toml in the config directory. The tick handler is throttled per player. It
 * reloads the rule list through load, then for each rule totals the matching stacks and takes any
 * excess from the back of the chest, handing it to the player and optionally showing a message.
 * load replaces the shared rules list in full whenever a parse succeeds.
 */
package dev.samir.enderrankslots;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public final class EnderRankSlotsItemLimits1201 {
    private final List<Rule> rules = new ArrayList<>();
    /**
     * Holds the f_19797_ value at which each player may next be processed, and a player not yet in
     * the map is compared against 0; weak keys mean the map does not keep players reachable.
     */
    private final Map<ServerPlayer, Long> nextReload = new WeakHashMap<>();

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        // Config reload and enforcement run at most once per 20 units of f_19797_ for each player.
        if (player.f_19797_ < nextReload.getOrDefault(player, 0L)) return;
        nextReload.put(player, player.f_19797_ + 20L);
        // Reload runs before enforcement on every throttled pass, so edits to the file take effect
        // within that interval.
        load();
        if (rules.isEmpty()) return;
        PlayerEnderChestContainer chest = player.m_36327_();
        for (Rule rule : rules) {
            int total = 0;
            for (int i = 0; i < chest.m_6643_(); i++) {
                ItemStack stack = chest.m_8020_(i);
                if (rule.matches(stack)) total += stack.m_41613_();
            }
            if (total <= rule.maximum) continue;
            // Example: a maximum of 64 with 100 matching items gives an overflow of 36. If the
            // last matching slot holds 20, it is emptied, and the remaining 16 come from the next
            // matching slot toward the front.
            int overflow = total - rule.maximum;
            // Remove the excess starting from the last slot and hand it back to the player
            for (int i = chest.m_6643_() - 1; i >= 0 && overflow > 0; i--) {
                ItemStack stack = chest.m_8020_(i);
                if (!rule.matches(stack)) continue;
                int removed = Math.min(overflow, stack.m_41613_());
                ItemStack returned = stack.m_41777_();
                returned.m_41764_(removed);
                stack.m_41774_(removed);
                overflow -= removed;
                chest.m_6596_();
                if (!player.m_150109_().m_36054_(returned)) player.m_36176_(returned, false);
            }
            // Sent once per rule that overflowed, after all of its excess has been moved, with
            // %maximum% replaced by the rule's cap.
            if (rule.message != null && !rule.message.isEmpty()) {
                player.m_5661_(Component.m_237113_(rule.message.replace("%maximum%", Integer.toString(rule.maximum))), true);
            }
        }
    }

    private void load() {
        Path file = FMLPaths.CONFIGDIR.get().resolve("enderrankslots.toml");
        // Returning here leaves rules untouched, so deleting the file keeps the last loaded limits
        // active.
        if (!Files.isRegularFile(file)) return;
        try {
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            boolean enabled = false;
            List<Rule> parsed = new ArrayList<>();
            String item = "";
            String tag = "";
            String message = "";
            int maximum = 0;
            boolean inRule = false;
            for (String raw : lines) {
                String line = raw.trim();
                if (line.startsWith("[")) {
                    // A new header closes the previous [[item_limits]] block, which becomes a rule
                    // only if enabled is true, maximum is positive and an item or tag was given;
                    // any other header stops rule parsing until the next [[item_limits]].
                    if (inRule && enabled && maximum > 0 && (!item.isEmpty() || !tag.isEmpty())) parsed.add(new Rule(item, tag, maximum, message));
                    inRule = line.equals("[[item_limits]]");
                    enabled = false;
                    item = "";
                    tag = "";
                    message = "";
                    maximum = 0;
                } else if (inRule && !line.isEmpty() && !line.startsWith("#")) {
                    // Keys are matched by prefix and checked in this order; lines starting with
                    // none of them are ignored, and a matched line without '=' yields an empty
                    // value.
                    if (line.startsWith("enabled")) enabled = Boolean.parseBoolean(value(line));
                    else if (line.startsWith("item")) item = value(line);
                    else if (line.startsWith("tag")) tag = value(line);
                    else if (line.startsWith("maximum")) maximum = Integer.parseInt(value(line));
                    else if (line.startsWith("message")) message = value(line);
                }
            }
            // The last block has no header after it, so it is committed here under the same
            // conditions.
            if (inRule && enabled && maximum > 0 && (!item.isEmpty() || !tag.isEmpty())) parsed.add(new Rule(item, tag, maximum, message));
            rules.clear();
            rules.addAll(parsed);
        } catch (Exception ignored) {
            // Any failure, such as a non-numeric maximum, clears every rule, so one bad line
            // disables all limits until the file parses again.
            rules.clear();
        }
    }

    // Text after '=', with surrounding double quotes stripped
    private static String value(String line) {
        int eq = line.indexOf('=');
        if (eq < 0) return "";
        String value = line.substring(eq + 1).trim();
        // Example: item = "minecraft:diamond" gives minecraft:diamond and maximum = 64 gives 64; a
        // single quote character is returned unchanged because the length must be at least 2.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
        return value;
    }

    private static final class Rule {
        final String item;
        final String tag;
        final int maximum;
        final String message;

        Rule(String item, String tag, int maximum, String message) {
            this.item = item;
            this.tag = tag;
            this.maximum = maximum;
            this.message = message;
        }

        boolean matches(ItemStack stack) {
            // Empty stacks never match, so they add nothing to totals and are never taken from.
            if (stack.m_41619_()) return false;
            if (!item.isEmpty()) {
                ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
                // The configured item is lowercased before it is compared with the full registry
                // id string, so it must include the namespace, as in minecraft:stone; the tag is
                // not lowercased, and when both are set a stack must satisfy both.
                if (id == null || !id.toString().equals(item.toLowerCase(Locale.ROOT))) return false;
            }
            if (!tag.isEmpty()) {
                TagKey<Item> key = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.m_135820_(tag));
                if (!stack.m_204117_(key)) return false;
            }
            return true;
        }
    }
}
