// Stand-in for Fabric Loader's FabricLoader API: the stand-in Knot always launches the client, so the environment is CLIENT.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> EnvType.CLIENT;
    }

    EnvType getEnvironmentType();
}
