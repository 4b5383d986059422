// Plain stand-in for the game's ChestMenu: a container's rows of slots above the player's inventory and hotbar,
// laid out as the game opens a chest or an ender chest.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(Inventory inventory, SimpleContainer container) {
        int rows = container.m_6643_() / 9;
        int shift = (rows - 4) * 18;
        for (int i = 0; i < rows * 9; i++) slots.add(new Slot(container, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 9; i < 36; i++) slots.add(new Slot(inventory, 8 + i % 9 * 18, 85 + shift + i / 9 * 18));
        for (int i = 0; i < 9; i++) slots.add(new Slot(inventory, 8 + i * 18, 161 + shift));
    }
}
