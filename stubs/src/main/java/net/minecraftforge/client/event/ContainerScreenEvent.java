// Plain stand-in for Forge's container screen events: the foreground render of a container screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public final class ContainerScreenEvent {
    public static final class Render {
        public record Foreground(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
            public AbstractContainerScreen<?> getContainerScreen() { return screen; }
            public GuiGraphics getGuiGraphics() { return graphics; }
            public int getMouseX() { return mouseX; }
            public int getMouseY() { return mouseY; }
        }
    }
}
