// Plain stand-in for the game's BuiltInRegistries: the item registry, which knows each item's id.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = item -> ResourceLocation.m_135820_(item.id());
}
