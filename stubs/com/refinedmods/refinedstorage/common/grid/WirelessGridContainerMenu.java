// Stand-in for Refined Storage 2's wireless grid menu: lists the network's resources; shift-clicking an inventory slot
// inserts into the network, extract() takes items out; each operation checks permissions and drains the item's energy.
package com.refinedmods.refinedstorage.common.grid;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.security.*;
import com.refinedmods.refinedstorage.api.network.storage.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.*;
import com.refinedmods.refinedstorage.common.api.security.*;
import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.api.support.network.item.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.security.*;
import com.refinedmods.refinedstorage.common.support.*;
import com.refinedmods.refinedstorage.common.support.resource.*;

import java.util.*;

import net.minecraft.*;

public class WirelessGridContainerMenu extends AbstractBaseContainerMenu {
    private final class_1657 player;
    private final NetworkItemContext context;
    private final List<ResourceAmount> clientResources = new ArrayList<>();

    public WirelessGridContainerMenu(int id, class_1661 inventory, SlotReference slotReference,
                                     NetworkItemContext context) {
        super(Menus.INSTANCE.getWirelessGrid(), id);
        this.player = inventory.field_7546;
        this.context = context;
        this.disabledSlot = slotReference;
        addPlayerInventory(inventory, 8, 167);
    }

    public WirelessGridContainerMenu(int id, class_1661 inventory, class_2540 buf) {
        this(id, inventory, null, null);
        class_9129 buffer = new class_9129(buf, inventory.field_7546.method_56673());
        disabledSlot = SlotReferenceFactory.STREAM_CODEC.decode(buffer);
        for (int i = buffer.method_10816(); i > 0; i--) {
            clientResources.add(new ResourceAmount(ResourceCodecs.STREAM_CODEC.decode(buffer), buffer.method_10792()));
        }
    }

    static void write(class_9129 buffer, SlotReference slotReference, Network network) {
        SlotReferenceFactory.STREAM_CODEC.encode(buffer, slotReference);
        List<ResourceAmount> all = List.copyOf(network.getComponent(StorageNetworkComponent.class).getAll());
        buffer.method_10804(all.size());
        all.forEach(amount -> {
            ResourceCodecs.STREAM_CODEC.encode(buffer, (PlatformResourceKey) amount.resource());
            buffer.method_10791(amount.amount());
        });
    }

    // Server: the network's current contents; client: what was sent when the grid opened.
    public List<ResourceAmount> getResources() {
        return context == null ? List.copyOf(clientResources) : network(null)
            .map(network -> List.copyOf(network.getComponent(StorageNetworkComponent.class).getAll()))
            .orElse(List.of());
    }

    private Optional<Network> network(Permission permission) {
        return context.resolveNetwork(false).filter(network -> permission == null
            || SecurityHelper.isAllowed((class_3222) player, permission, network));
    }

    // Moves up to amount of an item from the network into the player's inventory; returns how many moved.
    public long extract(ItemResource resource, long amount) {
        Optional<Network> network = network(BuiltinPermission.EXTRACT);
        if (network.isEmpty()) return 0;
        StorageNetworkComponent storage = network.get().getComponent(StorageNetworkComponent.class);
        long extracted = storage.extract(resource, Math.min(amount, resource.item().method_7882()),
            Action.EXECUTE, new PlayerActor(player));
        class_1799 stack = resource.toItemStack(extracted);
        player.method_31548().method_7394(stack);
        if (!stack.method_7960()) {
            storage.insert(resource, stack.method_7947(), Action.EXECUTE, new PlayerActor(player));
        }
        context.drainEnergy(Platform.INSTANCE.getConfig().wirelessGridOperationEnergyUsage);
        return extracted - stack.method_7947();
    }

    @Override public class_1799 method_7601(class_1657 clicker, int index) {
        class_1799 stack = field_7761.get(index).method_7677();
        Optional<Network> network = context == null ? Optional.empty() : network(BuiltinPermission.INSERT);
        if (stack.method_7960() || network.isEmpty()) return class_1799.field_8037;
        long inserted = network.get().getComponent(StorageNetworkComponent.class)
            .insert(ItemResource.ofItemStack(stack), stack.method_7947(), Action.EXECUTE, new PlayerActor(player));
        stack.method_7934((int) inserted);
        field_7761.get(index).method_7673(stack.method_7960() ? class_1799.field_8037 : stack);
        context.drainEnergy(Platform.INSTANCE.getConfig().wirelessGridOperationEnergyUsage);
        return class_1799.field_8037;
    }

    @Override public boolean method_7597(class_1657 clicker) { return context == null || context.isActive(); }
}
