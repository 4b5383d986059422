// Plain stand-in for the game's ResourceLocation: a "namespace:path" id.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation m_135820_(String text) {
        int colon = text.indexOf(':');
        // A leading colon gives null here; the game assumes minecraft.
        String namespace = colon < 0 ? "minecraft" : text.substring(0, colon);
        String path = text.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    @Override public String toString() { return namespace + ":" + path; }
}
