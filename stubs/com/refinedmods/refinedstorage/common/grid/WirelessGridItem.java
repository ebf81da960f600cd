// Stand-in for RS2's WirelessGridItem.
package com.refinedmods.refinedstorage.common.grid;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.energy.*;
import com.refinedmods.refinedstorage.common.api.*;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi.*;
import com.refinedmods.refinedstorage.common.api.support.energy.*;
import com.refinedmods.refinedstorage.common.api.support.network.item.*;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;
import dev.architectury.registry.menu.*;
import net.minecraft.*;

public class WirelessGridItem extends AbstractEnergyItem implements SlotReferenceHandlerItem {
    protected final NetworkItemHelper networkItemHelper = RefinedStorageApi.INSTANCE.getNetworkItemHelper();
    public WirelessGridItem(boolean creative) { super(new class_1793().method_7889(1), RefinedStorageApi.INSTANCE.getEnergyItemHelper()); }
    public EnergyStorage createEnergyStorage(class_1799 stack) {
        return RefinedStorageApi.INSTANCE.asItemEnergyStorage(new EnergyStorageImpl(1000), stack);
    }
    public boolean isBound(class_1799 stack) { return networkItemHelper.isBound(stack); }
    @Override public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        var stack = player.method_5998(hand);
        if (player instanceof class_3222 p) use(p, stack, RefinedStorageApi.INSTANCE.createInventorySlotReference(player, hand));
        return class_1271.method_29237(stack, level.method_8608());
    }
    public void use(class_3222 player, class_1799 stack, SlotReference slot) {
        use(stack.method_7964(), player, slot, networkItemHelper.createContext(stack, player, slot));
    }
    public void use(class_2561 name, class_3222 player, SlotReference slot, NetworkItemContext context) {
        context.resolveNetwork(false).ifPresent(network -> {
            context.drainEnergy(10);
            MenuRegistry.openExtendedMenu(player, new class_747((id, inv, p) -> new WirelessGridContainerMenu(id, inv,
                slot, context), name), buf -> WirelessGridContainerMenu.write(buf, player, slot, network));
        });
    }
}
