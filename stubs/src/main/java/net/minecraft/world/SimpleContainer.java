// Plain stand-in for the game's SimpleContainer: a fixed number of item stacks.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.setAll(items, i -> new ItemStack(null, 0));
    }

    public int getContainerSize() { return m_6643_(); }

    public int m_6643_() { return items.length; }

    public ItemStack getItem(int slot) { return m_8020_(slot); }

    /**
     * Out-of-range slots throw here; the game's container returns an empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public void m_6596_() {}
}
