// Plain stand-in for the game's Items: the 16 stained glass panes, by their runtime names.
package net.minecraft.world.item;

import java.util.List;

public final class Items {
    public static final Item f_42176_ = pane("white");
    public static final Item f_42177_ = pane("orange");
    public static final Item f_42178_ = pane("magenta");
    public static final Item f_42179_ = pane("light_blue");
    public static final Item f_42180_ = pane("yellow");
    public static final Item f_42181_ = pane("lime");
    public static final Item f_42182_ = pane("pink");
    public static final Item f_42183_ = pane("gray");
    public static final Item f_42184_ = pane("light_gray");
    public static final Item f_42185_ = pane("cyan");
    public static final Item f_42186_ = pane("purple");
    public static final Item f_42187_ = pane("blue");
    public static final Item f_42188_ = pane("brown");
    public static final Item f_42189_ = pane("green");
    public static final Item f_42190_ = pane("red");
    public static final Item f_42191_ = pane("black");

    private static Item pane(String colour) { return new Item("minecraft:" + colour + "_stained_glass_pane", List.of("minecraft:stained_glass_panes")); }
}
