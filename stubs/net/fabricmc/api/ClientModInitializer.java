// Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, called by the stand-in Knot.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
