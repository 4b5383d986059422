// Plain stand-in for the game's container menu: its slots, under the readable and the runtime name.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final List<Slot> f_38839_ = slots;
}
