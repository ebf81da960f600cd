// Stand-in for Refined Storage 2's Menus: item/fluid storage block menus and the wireless grid menu.
package com.refinedmods.refinedstorage.common.content;

import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.grid.*;
import com.refinedmods.refinedstorage.common.storage.storageblock.*;

import dev.architectury.registry.menu.*;
import dev.architectury.registry.registries.*;

import net.minecraft.*;

public final class Menus {
    public static final Menus INSTANCE = new Menus();
    static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("refinedstorage", class_7924.field_41207);

    private static final RegistrySupplier<class_3917<StorageBlockContainerMenu>> ITEM_STORAGE = MENUS.register(
        "item_storage", () -> MenuRegistry.ofExtended((id, inventory, buf) -> new StorageBlockContainerMenu(
            INSTANCE.getItemStorage(), id, inventory.field_7546, decode(inventory, buf))));
    private static final RegistrySupplier<class_3917<StorageBlockContainerMenu>> FLUID_STORAGE = MENUS.register(
        "fluid_storage", () -> MenuRegistry.ofExtended((id, inventory, buf) -> new StorageBlockContainerMenu(
            INSTANCE.getFluidStorage(), id, inventory.field_7546, decode(inventory, buf))));
    private static final RegistrySupplier<class_3917<WirelessGridContainerMenu>> WIRELESS_GRID = MENUS.register(
        "wireless_grid", () -> MenuRegistry.ofExtended(WirelessGridContainerMenu::new));

    private Menus() {
    }

    private static StorageBlockData decode(net.minecraft.class_1661 inventory, net.minecraft.class_2540 buf) {
        return StorageBlockData.STREAM_CODEC.decode(new class_9129(buf, inventory.field_7546.method_56673()));
    }

    public class_3917<StorageBlockContainerMenu> getItemStorage() { return ITEM_STORAGE.get(); }

    public class_3917<StorageBlockContainerMenu> getFluidStorage() { return FLUID_STORAGE.get(); }

    public class_3917<WirelessGridContainerMenu> getWirelessGrid() { return WIRELESS_GRID.get(); }
}
