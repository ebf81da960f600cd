// Stand-in for RS2's Items.
package com.refinedmods.refinedstorage.common.content;
import com.refinedmods.refinedstorage.common.grid.*;
import dev.architectury.registry.registries.*;
import java.util.*;
import net.minecraft.*;

public class Items {
    public static final Items INSTANCE = new Items();
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("refinedstorage", class_7924.field_41197);
    private static final RegistrySupplier<class_1792> NETWORK_CARD = ITEMS.register("network_card", NetworkCardItem::new);
    public static final RegistrySupplier<WirelessGridItem> WIRELESS_GRID = ITEMS.register("wireless_grid", () -> new WirelessGridItem(false));
    public class_1792 getNetworkCard() { return NETWORK_CARD.get(); }
    private static class NetworkCardItem extends class_1792 {
        NetworkCardItem() { super(new class_1793().method_7889(1)); }
        // Used on a receiver, the card is bound to it.
        @Override public class_1269 method_7884(class_1838 ctx) {
            if (!(ctx.method_8045().method_8321(ctx.method_8037()) instanceof com.refinedmods.refinedstorage.common.networking.NetworkReceiverBlockEntity)) return class_1269.field_5811;
            ctx.method_8041().method_57379(DataComponents.INSTANCE.getNetworkLocation(), class_4208.method_20419(ctx.method_8045().method_27983(), ctx.method_8037()));
            return class_1269.field_5812;
        }
        @Override public void method_7851(class_1799 stack, class_9635 context, List<class_2561> lines, class_1836 flag) {
            var at = stack.method_57824(DataComponents.INSTANCE.getNetworkLocation());
            lines.add(class_2561.method_43470(at == null ? "Unbound" : "Bound to " + at.comp_2208().method_10263() + ", "
                + at.comp_2208().method_10264() + ", " + at.comp_2208().method_10260()).method_27692(class_124.field_1080));
        }
    }
}
