// Stand-in for RS2's Fabric client entrypoint.
package com.refinedmods.refinedstorage.fabric;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.grid.*;
import com.refinedmods.refinedstorage.common.storage.storageblock.*;
import com.refinedmods.refinedstorage.common.support.*;
import com.refinedmods.refinedstorage.common.support.resource.*;
import dev.architectury.registry.menu.*;
import java.util.*;
import net.fabricmc.api.*;
import net.minecraft.*;

public class ClientModInitializerImpl implements ClientModInitializer {
    public void onInitializeClient() {
        bind(Menus.INSTANCE.getItemStorage());
        bind(Menus.INSTANCE.getFluidStorage());
        bind(Menus.INSTANCE.getWirelessGrid());
    }
    private static List<String> lines(class_1703 menu) {
        if (menu instanceof StorageBlockContainerMenu storage) return List.of(Math.round(storage.getProgress() * 100) + "%");
        return ((WirelessGridContainerMenu) menu).getResources().stream().map(a -> a.amount() + " "
            + (a.resource() instanceof ItemResource item ? new class_1799(item.item()).method_7964().getString() : a.resource())).toList();
    }
    private static <M extends class_1703> void bind(class_3917<M> type) {
        MenuRegistry.registerScreenFactory(type, (menu, inventory, title) -> new AbstractBaseScreen<>(menu, inventory, title) {
            @Override protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
                super.method_2388(graphics, mouseX, mouseY);
                var all = lines(menu);
                for (int i = 0; i < all.size(); i++) graphics.method_51433(field_22793, all.get(i), 8, 20 + i * 10, 0x404040, false);
            }
            @Override protected class_2960 getTexture() { return class_2960.method_60655("refinedstorage", "textures/gui/generic.png"); }
        });
    }
}
