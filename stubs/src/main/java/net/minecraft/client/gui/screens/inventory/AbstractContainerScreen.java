// Plain stand-in for the game's container screen: its menu, its title and where its GUI starts.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final T menu;
    private final Component title;
    private final int left;
    private final int top;

    public AbstractContainerScreen(T menu, Component title, int left, int top) {
        this.menu = menu;
        this.title = title;
        this.left = left;
        this.top = top;
    }

    public T m_6262_() { return menu; }

    public Component m_96636_() { return title; }

    public int getGuiLeft() { return left; }

    public int getGuiTop() { return top; }
}
