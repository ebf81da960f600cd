// Stand-in for Refined Storage 2's Fabric client entrypoint: binds screens to its menus; the loader calls it on the client.
package com.refinedmods.refinedstorage.fabric;

import com.refinedmods.refinedstorage.api.resource.ResourceAmount;
import com.refinedmods.refinedstorage.common.content.*;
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
        bind(Menus.INSTANCE.getItemStorage(), menu -> List.of(Math.round(menu.getProgress() * 100) + "%"));
        bind(Menus.INSTANCE.getFluidStorage(), menu -> List.of(Math.round(menu.getProgress() * 100) + "%"));
        bind(Menus.INSTANCE.getWirelessGrid(), menu -> menu.getResources().stream().map(ClientModInitializerImpl::line).toList());
    }

    private static <M extends class_1703> void bind(class_3917<M> type, Function<M, List<String>> lines) {
        MenuRegistry.<M, ResourceLinesScreen<M>>registerScreenFactory(type,
            (menu, inventory, title) -> new ResourceLinesScreen<>(menu, inventory, title, lines));
    }

    private static String line(ResourceAmount amount) {
        return amount.amount() + " " + (amount.resource() instanceof ItemResource item
            ? new class_1799(item.item()).method_7964().getString() : ResourceCodecs.toString((FluidResource) amount.resource()));
    }

    // Draws the menu's lines of text: the grid's resources or a storage block's fill level.
    public static class ResourceLinesScreen<T extends class_1703> extends AbstractBaseScreen<T> {
        private final Function<T, List<String>> lines;

        public ResourceLinesScreen(T menu, class_1661 inventory, class_2561 title, Function<T, List<String>> lines) {
            super(menu, inventory, title);
            this.lines = lines;
        }

        @Override protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
            super.method_2388(graphics, mouseX, mouseY);
            List<String> all = lines.apply(field_2797);
            for (int i = 0; i < all.size(); i++) graphics.method_51433(field_22793, all.get(i), 8, 20 + i * 10, 0x404040, false);
        }

        @Override protected class_2960 getTexture() { return class_2960.method_60655("refinedstorage", "textures/gui/generic.png"); }
    }
}
