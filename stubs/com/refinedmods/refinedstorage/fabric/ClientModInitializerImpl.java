// Stand-in for Refined Storage 2's Fabric client entrypoint: binds screens to its menus; the loader calls it on the client.
package com.refinedmods.refinedstorage.fabric;

import com.refinedmods.refinedstorage.api.resource.ResourceAmount;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.grid.WirelessGridContainerMenu;
import com.refinedmods.refinedstorage.common.storage.storageblock.StorageBlockContainerMenu;
import com.refinedmods.refinedstorage.common.support.AbstractBaseScreen;
import com.refinedmods.refinedstorage.common.support.resource.*;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;

import net.minecraft.*;

public final class ClientModInitializerImpl implements ClientModInitializer {
    @Override public void onInitializeClient() {
        ContentRegistration.register();
        MenuRegistry.<StorageBlockContainerMenu, ResourceLinesScreen<StorageBlockContainerMenu>>registerScreenFactory(
            Menus.INSTANCE.getItemStorage(), ClientModInitializerImpl::storageScreen);
        MenuRegistry.<StorageBlockContainerMenu, ResourceLinesScreen<StorageBlockContainerMenu>>registerScreenFactory(
            Menus.INSTANCE.getFluidStorage(), ClientModInitializerImpl::storageScreen);
        MenuRegistry.<WirelessGridContainerMenu, ResourceLinesScreen<WirelessGridContainerMenu>>registerScreenFactory(
            Menus.INSTANCE.getWirelessGrid(), (menu, inventory, title) -> new ResourceLinesScreen<>(menu, inventory, title,
                m -> m.getResources().stream().map(ClientModInitializerImpl::line).toList()));
    }

    private static ResourceLinesScreen<StorageBlockContainerMenu> storageScreen(StorageBlockContainerMenu menu,
                                                                             class_1661 inventory, class_2561 title) {
        return new ResourceLinesScreen<>(menu, inventory, title, m -> List.of(Math.round(m.getProgress() * 100) + "%"));
    }

    private static String line(ResourceAmount amount) {
        return amount.amount() + " " + (amount.resource() instanceof ItemResource item
            ? new class_1799(item.item()).method_7964().getString()
            : ResourceCodecs.toString((FluidResource) amount.resource()));
    }

    public static class ResourceLinesScreen<T extends class_1703> extends AbstractBaseScreen<T> {
        private final Function<T, List<String>> lines;

        public ResourceLinesScreen(T menu, class_1661 inventory, class_2561 title, Function<T, List<String>> lines) {
            super(menu, inventory, title);
            this.lines = lines;
        }

        @Override protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
            super.method_2388(graphics, mouseX, mouseY);
            List<String> all = lines.apply(field_2797);
            for (int i = 0; i < all.size(); i++) {
                graphics.method_51433(field_22793, all.get(i), 8, 20 + i * 10, 0x404040, false);
            }
        }

        @Override protected class_2960 getTexture() {
            return class_2960.method_60655("refinedstorage", "textures/gui/generic.png");
        }
    }
}
