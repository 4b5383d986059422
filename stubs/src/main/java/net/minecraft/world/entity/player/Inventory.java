// Plain stand-in for the game's player inventory: 36 slots that take a stack into the first free one.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() { super(36); }

    public boolean add(ItemStack stack) { return m_36054_(stack); }

    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < m_6643_(); i++) {
            if (m_8020_(i).m_41619_()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}
