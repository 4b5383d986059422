// Plain stand-in for NeoForge's FMLPaths: the config folder, config/ in the game folder (the working directory).
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of("config"); }
}
