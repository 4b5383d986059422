// Small working replacement for LumiLib's RankedInventory: an inventory whose slots ranks lock, as a mod describes it.
package com.luminacherry.lumilib.storage;

import com.luminacherry.lumilib.slot.SlotDecision;
import com.luminacherry.lumilib.slot.SlotPermissionContext;

import java.util.UUID;

public interface RankedInventory {
    String id();

    int slotCount();

    boolean matchesContainer(Object container);

    boolean matchesMenu(Object menu);

    SlotDecision check(SlotPermissionContext context);

    String tooltip(UUID playerId, int slot);

    int borderColor(UUID playerId, int slot);

    String lockedMessage(SlotPermissionContext context);

    boolean allowAutomation();
}
