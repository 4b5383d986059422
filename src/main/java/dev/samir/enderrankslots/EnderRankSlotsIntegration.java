/*
 * Loads the ender rank config into LumiLib and registers the ender chest as a ranked inventory
 * whose 27 slots are allowed or denied per player by rank. register() first hooks the item limit
 * ticker, then copies the bundled default TOML into the config folder if absent, parses it and
 * passes it to LumiLib.reload, and only afterwards registers the inventory and enables protection.
 * Container and menu matching rely on ender and enderMenu, which recognize an ender chest by class
 * name, directly or through a menu's slots.
 */
package dev.samir.enderrankslots;

import com.luminacherry.lumilib.LumiLib;
import com.luminacherry.lumilib.config.TomlConfigLoader;
import com.luminacherry.lumilib.rank.RankDefinition;
import com.luminacherry.lumilib.slot.SlotDecision;
import com.luminacherry.lumilib.slot.SlotPermissionContext;
import com.luminacherry.lumilib.storage.RankedInventory;
import com.luminacherry.lumilib.storage.RankedStorageApi;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.UUID;

import net.neoforged.fml.loading.FMLPaths;

public final class EnderRankSlotsIntegration {
    /**
     * Key for registering and looking up the inventory in RankedStorageApi, and for enabling its
     * protection.
     */
    private static final String ID = "minecraft:ender_chest";

    private EnderRankSlotsIntegration() {}

    /**
     * Synchronized so concurrent calls run one at a time, and the second sees the inventory
     * already registered and skips registering it again.
     */
    public static synchronized void register() {
        EnderRankSlotsItemLimitsNeo.register();
        try {
            Path file = FMLPaths.CONFIGDIR.get().resolve("enderrankslots.toml");
            // Copy the bundled default config on first start.
            if (!Files.exists(file)) {
                Files.createDirectories(file.getParent());
                try (InputStream in = EnderRankSlotsIntegration.class.getResourceAsStream("/enderrankslots.toml")) {
                    // If the resource is not bundled, nothing is written, the read below throws,
                    // and the catch skips LumiLib.reload.
                    if (in != null) Files.copy(in, file);
                }
            }
            // Any I/O failure above skips the reload but still lets registration continue.
            LumiLib.reload(TomlConfigLoader.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        } catch (IOException ignored) {
        }
        // The config is reloaded on every call, but the inventory is registered only once for this
        // ID.
        if (RankedStorageApi.get(ID) != null) return;
        RankedStorageApi.registerInventory(new RankedInventory() {
            @Override public String id() { return ID; }
            // Three rows of nine slots.
            @Override public int slotCount() { return 27; }
            @Override public boolean matchesContainer(Object container) { return ender(container); }
            @Override public boolean matchesMenu(Object menu) { return enderMenu(menu); }
            @Override public SlotDecision check(SlotPermissionContext context) {
                // This deny text is the generic reason; lockedMessage below gives the
                // rank-specific wording.
                return LumiLib.ranks().mayUse(context.player(), context.slot()) ? SlotDecision.allow() : SlotDecision.deny("Ender Chest slot is locked.");
            }
            @Override public String tooltip(UUID playerId, int slot) {
                RankDefinition rank = LumiLib.ranks().affecting(playerId, slot);
                return rank == null ? "" : rank.tooltip();
            }
            @Override public int borderColor(UUID playerId, int slot) {
                RankDefinition rank = LumiLib.ranks().affecting(playerId, slot);
                // Fallback border colour for slots that no rank affects.
                return rank == null ? 0x555555 : rank.color();
            }
            @Override public String lockedMessage(SlotPermissionContext context) {
                RankDefinition rank = LumiLib.ranks().affecting(context.player(), context.slot());
                // Prefers the rank's clickMessage, falls back to lockedSlotMessage when that is
                // empty, and to a fixed text when no rank affects the slot.
                return rank == null ? "This Ender Chest slot is locked." : rank.clickMessage().isEmpty() ? rank.lockedSlotMessage() : rank.clickMessage();
            }
            @Override public boolean allowAutomation() { return true; }
        });
        RankedStorageApi.enableProtection(ID);
    }

    // A menu counts as an ender chest menu if it or any of its slots' containers looks like one.
    private static boolean enderMenu(Object menu) {
        if (menu == null) return false;
        if (ender(menu)) return true;
        try {
            // Walks up the class chain because the slots field may be declared on any superclass;
            // every class that declares one is scanned.
            for (Class<?> c = menu.getClass(); c != null; c = c.getSuperclass()) {
                Field f;
                try {
                    f = c.getDeclaredField("slots");
                } catch (NoSuchFieldException missing) {
                    continue;
                }
                f.setAccessible(true);
                Object slots = f.get(menu);
                // A slots value that is not Iterable, such as an array, is skipped.
                if (!(slots instanceof Iterable<?> list)) continue;
                for (Object s : list) {
                    Class<?> sc = s.getClass();
                    // Searches each slot's class chain for the nearest declared container field.
                    while (sc != null) {
                        try {
                            Field cf = sc.getDeclaredField("container");
                            cf.setAccessible(true);
                            if (ender(cf.get(s))) return true;
                            // A non-ender container settles this slot; container fields on its
                            // superclasses are not examined.
                            break;
                        } catch (NoSuchFieldException missing) {
                            sc = sc.getSuperclass();
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return false;
    }

    // Matches by class name so it works without a compile-time dependency on the container type.
    private static boolean ender(Object container) {
        // Locale.ROOT keeps the lower-casing independent of the server's default locale, so any
        // class name containing ender in any case matches.
        return container != null && container.getClass().getName().toLowerCase(Locale.ROOT).contains("ender");
    }
}
