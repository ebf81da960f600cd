// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint that hands out the mod's config screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
