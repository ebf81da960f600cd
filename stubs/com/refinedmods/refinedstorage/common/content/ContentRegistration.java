// Stand-in for Refined Storage 2's content registration: adds all its deferred registers to the registries, once.
package com.refinedmods.refinedstorage.common.content;

public final class ContentRegistration {
    private static boolean registered;

    private ContentRegistration() {
    }

    public static synchronized void register() {
        if (registered) return;
        registered = true;
        DataComponents.REGISTER.register();
        Blocks.BLOCKS.register();
        Items.ITEMS.register();
        Blocks.ENTITIES.register();
        Menus.MENUS.register();
    }
}
