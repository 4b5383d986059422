// Small working replacement for LumiLib's SlotDecision: whether a slot may be used, and the message when not.
package com.luminacherry.lumilib.slot;

public record SlotDecision(boolean allowed, String message) {
    public static SlotDecision allow() { return new SlotDecision(true, ""); }

    public static SlotDecision deny(String message) { return new SlotDecision(false, message); }
}
