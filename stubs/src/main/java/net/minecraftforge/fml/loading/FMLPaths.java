// Plain stand-in for Forge's FMLPaths: the config folder, config/ in the game folder (the working directory).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of("config"); }
}
