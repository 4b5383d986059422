// Plain stand-in for the game's TagKey: a tag's name in a registry.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation location) { return new TagKey<>(registry, location); }
}
