// Plain stand-in for the game's Slot: its container and its x and y inside the GUI.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class Slot {
    public final SimpleContainer container;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(SimpleContainer container, int x, int y) {
        this.container = container;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }
}
