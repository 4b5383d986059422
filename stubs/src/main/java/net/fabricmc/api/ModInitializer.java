// Plain stand-in for Fabric's ModInitializer: the main entrypoint Fabric calls at startup.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
