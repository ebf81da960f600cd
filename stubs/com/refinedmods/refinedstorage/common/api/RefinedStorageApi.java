// Stand-in for RS2's RefinedStorageApi.
package com.refinedmods.refinedstorage.common.api;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.*;
import com.refinedmods.refinedstorage.api.network.impl.energy.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.common.*;
import com.refinedmods.refinedstorage.common.api.storage.*;
import com.refinedmods.refinedstorage.common.api.support.energy.*;
import com.refinedmods.refinedstorage.common.api.support.network.item.*;
import com.refinedmods.refinedstorage.common.api.support.resource.*;
import com.refinedmods.refinedstorage.common.api.support.slotreference.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import com.refinedmods.refinedstorage.common.support.resource.*;
import java.util.*;
import net.minecraft.*;

public class RefinedStorageApi {
    public static final RefinedStorageApi INSTANCE = new RefinedStorageApi();
    private final Registry<StorageType> storageTypes = new Registry<>();
    public boolean isEnergyRequired() { return Platform.INSTANCE.getConfig().energyRequired; }
    public NetworkImpl.ComponentMapFactory getNetworkComponentMapFactory() { return NetworkImpl.FACTORY; }
    public EnergyItemHelper getEnergyItemHelper() { return new EnergyItemHelper(); }
    public NetworkItemHelper getNetworkItemHelper() { return new NetworkItemHelper(); }
    public Registry<StorageType> getStorageTypeRegistry() { return storageTypes; }
    public ResourceFactory getItemResourceFactory() {
        return s -> s.method_7960() ? Optional.empty() : Optional.of(new ResourceAmount(ItemResource.ofItemStack(s), s.method_7947()));
    }
    /**
     * Always empty in this stub, so no item stack yields a fluid resource; Refined Storage's
     * factory turns fluid-holding items into fluid amounts.
     */
    public ResourceFactory getFluidResourceFactory() { return s -> Optional.empty(); }
    public class_9139<class_9129, StorageBlockData> getStorageBlockDataStreamCodec() { return StorageBlockData.STREAM_CODEC; }
    public Optional<EnergyStorage> getEnergyStorage(class_1799 stack) {
        return stack.method_7909() instanceof AbstractEnergyItem item ? Optional.of(item.createEnergyStorage(stack)) : Optional.empty();
    }
    public EnergyStorage asItemEnergyStorage(EnergyStorage delegate, class_1799 stack) {
        delegate.receive(stack.method_57825(DataComponents.INSTANCE.getEnergy(), 0L), Action.EXECUTE);
        return new AbstractProxyEnergyStorage(delegate) {
            public long receive(long amount, Action action) { return save(delegate.receive(amount, action), action); }
            public long extract(long amount, Action action) { return save(delegate.extract(amount, action), action); }
            private long save(long result, Action action) {
                if (action == Action.EXECUTE) stack.method_57379(DataComponents.INSTANCE.getEnergy(), delegate.getStored());
                return result;
            }
        };
    }
    public SlotReference createInventorySlotReference(class_1657 player, class_1268 hand) {
        return new SlotReferenceFactory.InventorySlotReference(hand == class_1268.field_5810 ? 40 : player.method_31548().field_7545);
    }
    public boolean canPlaceNetworkNode(class_3222 player, class_1937 level, class_2338 pos, class_2680 state) {
        return Arrays.stream(class_2350.values()).allMatch(d -> !(level.method_8321(pos.method_10093(d))
            instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> node) || node.getContainerProvider().canBuild(player));
    }
    public static class Registry<T> extends HashMap<class_2960, T> {
        public void register(class_2960 id, T value) { put(id, value); }
    }
    public static class EnergyItemHelper {
        public void addTooltip(class_1799 stack, List<class_2561> lines) {
            INSTANCE.getEnergyStorage(stack).ifPresent(e -> lines.add(class_2561.method_43470("Energy: " + e.getStored() + " / "
                + e.getCapacity() + " FE").method_27692(class_124.field_1080)));
        }
    }
    public static class NetworkItemHelper {
        public boolean isBound(class_1799 stack) { return stack.method_57824(DataComponents.INSTANCE.getNetworkLocation()) != null; }
        public NetworkItemContext createContext(class_1799 stack, class_3222 player, SlotReference slot) {
            return new NetworkItemContext() {
                public Optional<Network> resolveNetwork(boolean force) {
                    var at = stack.method_57824(DataComponents.INSTANCE.getNetworkLocation());
                    return Optional.ofNullable(at).filter(a -> force || isActive()).map(a -> player.method_5682().method_3847(a.comp_2207()))
                        .map(l -> l.method_8321(at.comp_2208()) instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> n
                            ? n.getNetworkNode().getNetwork() : null);
                }
                public boolean isActive() {
                    return !INSTANCE.isEnergyRequired() || INSTANCE.getEnergyStorage(stack).map(e -> e.getStored() > 0).orElse(false);
                }
                public void drainEnergy(long amount) {
                    if (INSTANCE.isEnergyRequired()) INSTANCE.getEnergyStorage(stack).ifPresent(e -> e.extract(amount, Action.EXECUTE));
                }
            };
        }
    }
}
