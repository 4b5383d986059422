// Plain stand-in for the game's item: its full id and the tags it is in; its text is the id.
package net.minecraft.world.item;

import java.util.List;

public record Item(String id, List<String> tags) {
    @Override public String toString() { return id; }
}
