// Stand-in for Refined Storage 2's WirelessGridItem: an energy item opening the grid of the network it is bound to.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.energy.*;
import com.refinedmods.refinedstorage.common.*;
import com.refinedmods.refinedstorage.common.api.*;
import com.refinedmods.refinedstorage.common.api.RefinedStorageApi.NetworkItemHelper;
import com.refinedmods.refinedstorage.common.api.support.energy.*;
import com.refinedmods.refinedstorage.common.api.support.network.item.*;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;

import dev.architectury.registry.menu.*;

import java.util.*;

import net.minecraft.*;

public class WirelessGridItem extends AbstractEnergyItem implements SlotReferenceHandlerItem {
    protected final NetworkItemHelper networkItemHelper = RefinedStorageApi.INSTANCE.getNetworkItemHelper();
    private final boolean creative;

    public WirelessGridItem(boolean creative) {
        super(new class_1792.class_1793().method_7889(1), RefinedStorageApi.INSTANCE.getEnergyItemHelper());
        this.creative = creative;
    }

    @Override public EnergyStorage createEnergyStorage(class_1799 stack) {
        return creative ? new CreativeEnergyStorage() : RefinedStorageApi.INSTANCE.asItemEnergyStorage(
            new EnergyStorageImpl(Platform.INSTANCE.getConfig().wirelessGridEnergyCapacity), stack);
    }

    public boolean isBound(class_1799 stack) { return networkItemHelper.isBound(stack); }

    @Override public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player instanceof class_3222 serverPlayer) {
            use(serverPlayer, stack, RefinedStorageApi.INSTANCE.createInventorySlotReference(player, hand));
        }
        return class_1271.method_29237(stack, level.method_8608());
    }

    @Override public void use(class_3222 player, class_1799 stack, SlotReference slotReference) {
        use(stack.method_7964(), player, slotReference, networkItemHelper.createContext(stack, player, slotReference));
    }

    // Opens the grid of the context's network, paying the open cost from the item's energy.
    public void use(class_2561 name, class_3222 player, SlotReference slotReference,
                    NetworkItemContext context) {
        Optional<Network> network = context.resolveNetwork(false);
        if (network.isEmpty()) {
            player.method_7353(class_2561.method_43470("Network unavailable"), true);
            return;
        }
        context.drainEnergy(Platform.INSTANCE.getConfig().wirelessGridOpenEnergyUsage);
        MenuRegistry.openExtendedMenu(player, new class_747((id, inventory, p) ->
                new WirelessGridContainerMenu(id, inventory, slotReference, context), name),
            buf -> WirelessGridContainerMenu.write(new class_9129(buf, player.method_56673()), slotReference,
                network.get()));
    }
}
