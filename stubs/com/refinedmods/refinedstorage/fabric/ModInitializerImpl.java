// Stand-in for Refined Storage 2's Fabric entrypoint: registers its content; the loader calls it before the mod.
package com.refinedmods.refinedstorage.fabric;

import com.refinedmods.refinedstorage.common.content.*;

import net.fabricmc.api.ModInitializer;

public final class ModInitializerImpl implements ModInitializer {
    @Override public void onInitialize() { ContentRegistration.register(); }
}
