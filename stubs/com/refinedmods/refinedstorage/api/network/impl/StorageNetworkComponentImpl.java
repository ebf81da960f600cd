// Stand-in for Refined Storage 2's storage network component: the storages of the network's active storage nodes.
package com.refinedmods.refinedstorage.api.network.impl;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import com.refinedmods.refinedstorage.api.network.storage.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.api.storage.*;

import java.util.*;

final class StorageNetworkComponentImpl implements StorageNetworkComponent {
    private final Network network;

    StorageNetworkComponentImpl(Network network) { this.network = network; }

    // Active storage nodes, highest priority first.
    private List<AbstractStorageContainerNetworkNode> nodes() {
        return network.getContainers().stream().map(NetworkNodeContainer::getNode)
            .filter(node -> node instanceof AbstractStorageContainerNetworkNode && node.isActive())
            .map(AbstractStorageContainerNetworkNode.class::cast)
            .sorted(Comparator.comparingInt((AbstractStorageContainerNetworkNode node)
                -> -node.getStorageConfiguration().getPriority())).toList();
    }

    // Inserts only into storages whose node's filters allow the resource.
    private long move(boolean insert, ResourceKey resource, long amount, Action action, Actor actor) {
        long moved = 0;
        for (AbstractStorageContainerNetworkNode node : nodes()) {
            for (Storage storage : node.getStorages()) {
                if (moved < amount && !insert) moved += storage.extract(resource, amount - moved, action, actor);
                if (moved < amount && insert && node.getStorageConfiguration().isAllowed(resource)) {
                    moved += storage.insert(resource, amount - moved, action, actor);
                }
            }
        }
        return moved;
    }

    @Override public long insert(ResourceKey resource, long amount, Action action, Actor actor) {
        return move(true, resource, amount, action, actor);
    }

    @Override public long extract(ResourceKey resource, long amount, Action action, Actor actor) {
        return move(false, resource, amount, action, actor);
    }

    @Override public Collection<ResourceAmount> getAll() {
        Map<ResourceKey, Long> all = new LinkedHashMap<>();
        nodes().forEach(node -> node.getStorages().forEach(storage -> storage.getAll()
            .forEach(amount -> all.merge(amount.resource(), amount.amount(), NetworkImpl::addCapped))));
        return all.entrySet().stream().map(entry -> new ResourceAmount(entry.getKey(), entry.getValue())).toList();
    }

    @Override public long getStored() {
        return nodes().stream().flatMap(node -> node.getStorages().stream()).mapToLong(Storage::getStored)
            .reduce(0, NetworkImpl::addCapped);
    }
}
