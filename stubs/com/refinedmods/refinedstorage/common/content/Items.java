// Stand-in for Refined Storage 2's Items: block items, the network card and the wireless grids.
package com.refinedmods.refinedstorage.common.content;

import com.refinedmods.refinedstorage.common.grid.*;
import com.refinedmods.refinedstorage.common.networking.*;
import com.refinedmods.refinedstorage.common.support.*;

import dev.architectury.registry.registries.*;

import net.minecraft.*;

public final class Items {
    public static final Items INSTANCE = new Items();
    static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("refinedstorage", class_7924.field_41197);

    public static final RegistrySupplier<NetworkCardItem> NETWORK_CARD = ITEMS.register("network_card",
        NetworkCardItem::new);
    public static final RegistrySupplier<WirelessGridItem> WIRELESS_GRID = ITEMS.register("wireless_grid",
        () -> new WirelessGridItem(false));
    public static final RegistrySupplier<WirelessGridItem> CREATIVE_WIRELESS_GRID = ITEMS.register(
        "creative_wireless_grid", () -> new WirelessGridItem(true));

    static {
        ITEMS.register("controller", () -> blockItem(Blocks.CONTROLLER.get()));
        ITEMS.register("creative_controller", () -> blockItem(Blocks.CREATIVE_CONTROLLER.get()));
        ITEMS.register("1k_storage_block", () -> blockItem(Blocks.STORAGE_BLOCK.get()));
        ITEMS.register("network_receiver", () -> blockItem(Blocks.NETWORK_RECEIVER.get()));
    }

    private Items() {
    }

    private static BaseBlockItem blockItem(net.minecraft.class_2248 block) {
        return new BaseBlockItem(block, new class_1792.class_1793(), class_2561.method_43470(""));
    }

    public class_1792 getNetworkCard() { return NETWORK_CARD.get(); }
}
