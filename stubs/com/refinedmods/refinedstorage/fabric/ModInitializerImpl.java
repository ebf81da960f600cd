// Stand-in for RS2's Fabric entrypoint.
package com.refinedmods.refinedstorage.fabric;
import com.refinedmods.refinedstorage.common.content.*;
import net.fabricmc.api.*;

public class ModInitializerImpl implements ModInitializer {
    public void onInitialize() {
        DataComponents.REGISTER.register();
        Blocks.BLOCKS.register();
        Items.ITEMS.register();
        Blocks.ENTITIES.register();
        Menus.MENUS.register();
    }
}
