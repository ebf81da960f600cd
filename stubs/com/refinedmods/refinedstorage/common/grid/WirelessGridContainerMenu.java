// Stand-in for RS2's wireless grid menu.
package com.refinedmods.refinedstorage.common.grid;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.storage.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.api.security.*;
import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.api.support.network.item.*;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.security.*;
import com.refinedmods.refinedstorage.common.support.*;
import com.refinedmods.refinedstorage.common.support.resource.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.*;

public class WirelessGridContainerMenu extends AbstractBaseContainerMenu {
    private final NetworkItemContext context;
    private List<ResourceAmount> resources = List.of();
    public WirelessGridContainerMenu(int id, class_1661 inv, SlotReference slot, NetworkItemContext context) {
        super(Menus.INSTANCE.getWirelessGrid(), id);
        this.context = context;
        disabledSlot = slot;
        addPlayerInventory(inv, 8, 167);
    }
    public WirelessGridContainerMenu(int id, class_1661 inv, class_2540 buf) {
        this(id, inv, null, null);
        var in = new class_9129(buf, inv.field_7546.method_56673());
        disabledSlot = SlotReferenceFactory.STREAM_CODEC.decode(in);
        resources = IntStream.range(0, in.method_10816()).mapToObj(i -> ResourceCodecs.AMOUNT_CODEC.decode(in)).toList();
    }
    static void write(class_2540 buf, class_3222 player, SlotReference slot, Network network) {
        var out = new class_9129(buf, player.method_56673());
        SlotReferenceFactory.STREAM_CODEC.encode(out, slot);
        var all = network.getComponent(StorageNetworkComponent.class).getAll();
        out.method_10804(all.size());
        all.forEach(amount -> ResourceCodecs.AMOUNT_CODEC.encode(out, amount));
    }
    public List<ResourceAmount> getResources() {
        return context == null ? resources : context.resolveNetwork(false)
            .map(network -> List.copyOf(network.getComponent(StorageNetworkComponent.class).getAll())).orElse(List.of());
    }
    @Override public class_1799 method_7601(class_1657 clicker, int index) {
        var stack = field_7761.get(index).method_7677();
        if (context == null || stack.method_7960()) return class_1799.field_8037;
        context.resolveNetwork(false).filter(network -> SecurityHelper.isAllowed((class_3222) clicker, BuiltinPermission.INSERT, network))
            .ifPresent(network -> {
                stack.method_7934((int) network.getComponent(StorageNetworkComponent.class)
                    .insert(ItemResource.ofItemStack(stack), stack.method_7947(), Action.EXECUTE, new PlayerActor(clicker)));
                field_7761.get(index).method_7668();
                context.drainEnergy(1);
            });
        return class_1799.field_8037;
    }
    // As in Refined Storage, an inactive grid stays open.
    @Override public boolean method_7597(class_1657 p) { return true; }
}
