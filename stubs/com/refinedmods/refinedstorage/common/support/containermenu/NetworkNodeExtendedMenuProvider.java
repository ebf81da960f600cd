// Stand-in for RS2's NetworkNodeExtendedMenuProvider.
package com.refinedmods.refinedstorage.common.support.containermenu;
import dev.architectury.registry.menu.*;
import net.minecraft.*;

public interface NetworkNodeExtendedMenuProvider<T> extends class_3908 {
    T getMenuData();
    class_9142<class_9129, T> getMenuCodec();
    default void open(class_3222 player) {
        MenuRegistry.openExtendedMenu(player, this, buf -> getMenuCodec().encode(new class_9129(buf, player.method_56673()), getMenuData()));
    }
}
