// Small working replacement for LumiLib's SlotPermissionContext: a player and the slot it would use.
package com.luminacherry.lumilib.slot;

import java.util.UUID;

public record SlotPermissionContext(UUID player, int slot) {}
