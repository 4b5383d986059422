// Small working replacement for LumiLib's RankedStorageApi: the registered ranked inventories, which are protected,
// and how a menu and a click on one of its slots are resolved.
package com.luminacherry.lumilib.storage;

import com.luminacherry.lumilib.slot.SlotDecision;
import com.luminacherry.lumilib.slot.SlotPermissionContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RankedStorageApi {
    private static final Map<String, RankedInventory> INVENTORIES = new LinkedHashMap<>();
    private static final Set<String> PROTECTED = ConcurrentHashMap.newKeySet();

    public static void registerInventory(RankedInventory inventory) { INVENTORIES.put(inventory.id(), inventory); }

    public static RankedInventory get(String id) { return INVENTORIES.get(id); }

    public static void enableProtection(String id) { PROTECTED.add(id); }

    // The first registered inventory that matches the menu, or the container when one is given; else null.
    public static RankedInventory resolve(Object menu, Object container) {
        for (RankedInventory inventory : INVENTORIES.values()) {
            if (inventory.matchesMenu(menu) || container != null && inventory.matchesContainer(container)) return inventory;
        }
        return null;
    }

    // A click on one of a protected inventory's own slots is decided by its check and denied with its locked
    // message; any other click is allowed.
    public static SlotDecision click(UUID player, Object menu, int slot) {
        RankedInventory inventory = resolve(menu, null);
        if (inventory == null || !PROTECTED.contains(inventory.id()) || slot >= inventory.slotCount()) return SlotDecision.allow();
        SlotPermissionContext context = new SlotPermissionContext(player, slot);
        return inventory.check(context).allowed() ? SlotDecision.allow() : SlotDecision.deny(inventory.lockedMessage(context));
    }
}
