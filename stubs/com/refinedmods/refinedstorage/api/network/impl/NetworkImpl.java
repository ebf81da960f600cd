// Stand-in for RS2's NetworkImpl, network builder and built-in components.
package com.refinedmods.refinedstorage.api.network.impl;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import com.refinedmods.refinedstorage.api.network.security.*;
import com.refinedmods.refinedstorage.api.network.storage.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.api.storage.*;
import java.util.*;
import java.util.function.*;

public class NetworkImpl implements Network {
    public static final ComponentMapFactory FACTORY = new ComponentMapFactory();
    private final Set<NetworkNodeContainer> containers = new LinkedHashSet<>();
    private final Map<Class<?>, NetworkComponent> components = new HashMap<>();
    /**
     * Components come from the static FACTORY here; RS2's NetworkImpl takes its component map
     * factory as a constructor argument.
     */
    private NetworkImpl() { FACTORY.factories.forEach((type, factory) -> components.put(type, factory.apply(this))); }
    public <T extends NetworkComponent> T getComponent(Class<T> type) { return type.cast(components.get(type)); }
    public Set<NetworkNodeContainer> getContainers() { return containers; }
    private void add(NetworkNodeContainer container) {
        containers.add(container);
        container.getNode().setNetwork(this);
        components.values().forEach(c -> c.onContainerAdded(container));
    }
    private void remove(NetworkNodeContainer container) {
        containers.remove(container);
        container.getNode().setNetwork(null);
        components.values().forEach(c -> c.onContainerRemoved(container));
        if (containers.isEmpty()) components.values().forEach(NetworkComponent::onNetworkRemoved);
    }
    private void moveTo(NetworkImpl target, Collection<NetworkNodeContainer> moved) {
        for (var container : List.copyOf(moved)) {
            remove(container);
            target.add(container);
        }
    }
    private static long sum(long a, long b) { return a + b < 0 ? Long.MAX_VALUE : a + b; }
    /**
     * Networks are merged and split by these static join and leave calls, using a neighbor
     * function the caller supplies; RS2 does this through its network builder and connection
     * providers.
     */
    public static void join(NetworkNodeContainer container, Collection<NetworkNodeContainer> neighbors) {
        NetworkImpl target = null;
        for (var neighbor : neighbors) {
            var network = (NetworkImpl) neighbor.getNode().getNetwork();
            if (target == null) target = network;
            else if (network != target) network.moveTo(target, network.containers);
        }
        (target == null ? new NetworkImpl() : target).add(container);
    }
    public static void leave(NetworkNodeContainer container, Function<NetworkNodeContainer, List<NetworkNodeContainer>> neighbors) {
        var network = (NetworkImpl) container.getNode().getNetwork();
        network.remove(container);
        var unvisited = new LinkedHashSet<>(network.containers);
        for (boolean first = true; !unvisited.isEmpty(); first = false) {
            var part = new ArrayList<>(List.of(unvisited.iterator().next()));
            unvisited.remove(part.get(0));
            for (int i = 0; i < part.size(); i++) neighbors.apply(part.get(i)).stream().filter(unvisited::remove).forEach(part::add);
            if (!first) network.moveTo(new NetworkImpl(), part);
        }
    }
    public static class ComponentMapFactory {
        private final Map<Class<?>, Function<Network, ? extends NetworkComponent>> factories = new LinkedHashMap<>();
        {
            addFactory(EnergyNetworkComponent.class, Energy::new);
            addFactory(StorageNetworkComponent.class, Storages::new);
            addFactory(SecurityNetworkComponent.class, network -> new SecurityNetworkComponent());
        }
        public <T extends NetworkComponent> void addFactory(Class<T> type, Function<Network, ? extends T> factory) {
            factories.put(type, factory);
        }
    }
    private record Energy(Network network) implements EnergyNetworkComponent {
        private List<EnergyStorage> providers() {
            return network.getContainers().stream().map(c -> c.getNode().getEnergyProvider()).filter(Objects::nonNull).toList();
        }
        public long getStored() { return providers().stream().mapToLong(EnergyStorage::getStored).reduce(0, NetworkImpl::sum); }
        public long extract(long amount) {
            long extracted = 0;
            for (var provider : providers()) extracted += provider.extract(amount - extracted, Action.EXECUTE);
            return extracted;
        }
    }
    /**
     * The storage list is rebuilt on every call, with no cached root storage or change listeners
     * of the kind RS2's storage component keeps.
     */
    private record Storages(Network network) implements StorageNetworkComponent {
        private List<Storage> storages(ResourceKey inserted) {
            return network.getContainers().stream().map(NetworkNodeContainer::getNode)
                .filter(n -> n instanceof AbstractStorageContainerNetworkNode s && n.isActive()
                    && (inserted == null || s.getStorageConfiguration().isAllowed(inserted)))
                .map(AbstractStorageContainerNetworkNode.class::cast)
                .sorted(Comparator.comparingInt(n -> -n.getStorageConfiguration().getPriority()))
                .flatMap(n -> n.getStorages().stream()).toList();
        }
        public long insert(ResourceKey resource, long amount, Action action, Actor actor) {
            long inserted = 0;
            for (var storage : storages(resource)) inserted += storage.insert(resource, amount - inserted, action, actor);
            return inserted;
        }
        public long extract(ResourceKey resource, long amount, Action action, Actor actor) {
            long extracted = 0;
            for (var storage : storages(null)) extracted += storage.extract(resource, amount - extracted, action, actor);
            return extracted;
        }
        public Collection<ResourceAmount> getAll() {
            var all = new LinkedHashMap<ResourceKey, Long>();
            storages(null).forEach(s -> s.getAll().forEach(a -> all.merge(a.resource(), a.amount(), NetworkImpl::sum)));
            return all.entrySet().stream().map(e -> new ResourceAmount(e.getKey(), e.getValue())).toList();
        }
        public long getStored() { return storages(null).stream().mapToLong(Storage::getStored).reduce(0, NetworkImpl::sum); }
    }
}
