// Stand-in for Fabric Loader's ModInitializer: the "main" entrypoint, called by the stand-in Knot.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
