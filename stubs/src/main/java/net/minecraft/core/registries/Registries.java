// Plain stand-in for the game's Registries: the key of the item registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
    public static final ResourceLocation f_256913_ = ResourceLocation.m_135820_("minecraft:item");
}
