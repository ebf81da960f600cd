// Stand-in for Refined Storage 2's NetworkImpl, network builder and built-in components: join, merge, split by adjacency.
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
import java.util.stream.*;

public final class NetworkImpl implements Network {
    public static final ComponentMapFactory FACTORY = new ComponentMapFactory();
    private final Set<NetworkNodeContainer> containers = new LinkedHashSet<>();
    private final Map<Class<?>, NetworkComponent> components = new HashMap<>();
    private NetworkImpl() { FACTORY.factories.forEach((type, factory) -> components.put(type, factory.apply(this))); }
    @Override public <T extends NetworkComponent> T getComponent(Class<T> type) { return type.cast(components.get(type)); }
    @Override public Set<NetworkNodeContainer> getContainers() { return containers; }
    private void add(NetworkNodeContainer container) {
        containers.add(container);
        container.getNode().setNetwork(this);
        components.values().forEach(c -> c.onContainerAdded(container));
    }
    private void remove(NetworkNodeContainer container) {
        containers.remove(container);
        container.getNode().setNetwork(null);
        components.values().forEach(c -> c.onContainerRemoved(container));
    }
    private void moveTo(NetworkImpl target, Collection<NetworkNodeContainer> moved) {
        target.getComponent(SecurityNetworkComponent.class).copyFrom(getComponent(SecurityNetworkComponent.class));
        for (NetworkNodeContainer container : List.copyOf(moved)) {
            remove(container);
            target.add(container);
        }
    }
    private void removed() { components.values().forEach(NetworkComponent::onNetworkRemoved); }
    private static long sum(long a, long b) { return a + b < 0 ? Long.MAX_VALUE : a + b; }
    public static NetworkImpl join(NetworkNodeContainer container, Collection<NetworkNodeContainer> neighbors) {
        NetworkImpl target = null;
        for (NetworkNodeContainer neighbor : neighbors) {
            if (!(neighbor.getNode().getNetwork() instanceof NetworkImpl network) || network == target) continue;
            if (target == null) {
                target = network;
            } else {
                network.moveTo(target, network.containers);
                network.removed();
            }
        }
        if (target == null) target = new NetworkImpl();
        target.add(container);
        return target;
    }
    public static List<NetworkImpl> leave(NetworkNodeContainer container,
                                          Function<NetworkNodeContainer, Collection<NetworkNodeContainer>> neighbors) {
        NetworkImpl network = (NetworkImpl) container.getNode().getNetwork();
        network.remove(container);
        if (network.containers.isEmpty()) network.removed();
        List<NetworkImpl> result = new ArrayList<>();
        Set<NetworkNodeContainer> unvisited = new LinkedHashSet<>(network.containers);
        while (!unvisited.isEmpty()) {
            Iterator<NetworkNodeContainer> first = unvisited.iterator();
            List<NetworkNodeContainer> part = new ArrayList<>(List.of(first.next()));
            first.remove();
            for (int i = 0; i < part.size(); i++) neighbors.apply(part.get(i)).stream().filter(unvisited::remove).forEach(part::add);
            NetworkImpl target = result.isEmpty() ? network : new NetworkImpl();
            if (target != network) network.moveTo(target, part);
            result.add(target);
        }
        return result;
    }
    public static final class ComponentMapFactory {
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
        @Override public long getStored() { return providers().stream().mapToLong(EnergyStorage::getStored).reduce(0, NetworkImpl::sum); }
        @Override public long extract(long amount) {
            long extracted = 0;
            for (EnergyStorage provider : providers()) extracted += provider.extract(amount - extracted, Action.EXECUTE);
            return extracted;
        }
    }
    private record Storages(Network network) implements StorageNetworkComponent {
        private Stream<AbstractStorageContainerNetworkNode> nodes() {
            return network.getContainers().stream().map(NetworkNodeContainer::getNode)
                .filter(node -> node instanceof AbstractStorageContainerNetworkNode && node.isActive())
                .map(AbstractStorageContainerNetworkNode.class::cast)
                .sorted(Comparator.comparingInt(node -> -node.getStorageConfiguration().getPriority()));
        }
        private List<Storage> storages(Predicate<AbstractStorageContainerNetworkNode> filter) {
            return nodes().filter(filter).flatMap(node -> node.getStorages().stream()).toList();
        }
        @Override public long insert(ResourceKey resource, long amount, Action action, Actor actor) {
            long inserted = 0;
            for (Storage storage : storages(node -> node.getStorageConfiguration().isAllowed(resource))) {
                inserted += storage.insert(resource, amount - inserted, action, actor);
            }
            return inserted;
        }
        @Override public long extract(ResourceKey resource, long amount, Action action, Actor actor) {
            long extracted = 0;
            for (Storage storage : storages(node -> true)) extracted += storage.extract(resource, amount - extracted, action, actor);
            return extracted;
        }
        @Override public Collection<ResourceAmount> getAll() {
            Map<ResourceKey, Long> all = new LinkedHashMap<>();
            storages(node -> true).forEach(s -> s.getAll().forEach(a -> all.merge(a.resource(), a.amount(), NetworkImpl::sum)));
            return all.entrySet().stream().map(e -> new ResourceAmount(e.getKey(), e.getValue())).toList();
        }
        @Override public long getStored() { return storages(node -> true).stream().mapToLong(Storage::getStored).reduce(0, NetworkImpl::sum); }
    }
}
