// Stand-in for RS2's Menus.
package com.refinedmods.refinedstorage.common.content;
import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.grid.*;
import com.refinedmods.refinedstorage.common.storage.storageblock.*;
import dev.architectury.registry.menu.*;
import dev.architectury.registry.registries.*;
import net.minecraft.*;

public class Menus {
    public static final Menus INSTANCE = new Menus();
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("refinedstorage", class_7924.field_41207);
    private static final RegistrySupplier<class_3917<StorageBlockContainerMenu>> ITEM_STORAGE = storage("item_storage"),
        FLUID_STORAGE = storage("fluid_storage");
    private static final RegistrySupplier<class_3917<WirelessGridContainerMenu>> WIRELESS_GRID = MENUS.register("wireless_grid",
        () -> MenuRegistry.ofExtended(WirelessGridContainerMenu::new));
    private static RegistrySupplier<class_3917<StorageBlockContainerMenu>> storage(String id) {
        return MENUS.register(id, () -> MenuRegistry.ofExtended((syncId, inventory, buf) -> new StorageBlockContainerMenu(
            class_7923.field_41187.method_10223(class_2960.method_60655("refinedstorage", id)), syncId, inventory.field_7546,
            StorageBlockData.STREAM_CODEC.decode(new class_9129(buf, inventory.field_7546.method_56673())))));
    }
    public class_3917<StorageBlockContainerMenu> getItemStorage() { return ITEM_STORAGE.get(); }
    public class_3917<StorageBlockContainerMenu> getFluidStorage() { return FLUID_STORAGE.get(); }
    public class_3917<WirelessGridContainerMenu> getWirelessGrid() { return WIRELESS_GRID.get(); }
}
