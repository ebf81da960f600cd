// Stand-in for RS2's storage block entity (1000 items, in memory).
package com.refinedmods.refinedstorage.common.storage.storageblock;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.*;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.api.storage.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import java.util.*;
import net.minecraft.*;

public class StorageBlockBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<StorageNetworkNode>
    implements AbstractStorageContainerNetworkNode.Provider, Storage {
    private final Map<ResourceKey, Long> stored = new LinkedHashMap<>();
    public StorageBlockBlockEntity(class_2338 pos, class_2680 state) {
        super(Blocks.STORAGE_BLOCK_ENTITY.get(), pos, state, new StorageNetworkNode(2, 0, 1));
        mainNetworkNode.setProvider(this);
    }
    public Optional<Storage> resolve(int index) { return Optional.of(this); }
    public long insert(ResourceKey resource, long amount, Action action, Actor actor) {
        return change(resource, Math.min(amount, 1000 - getStored()), action);
    }
    public long extract(ResourceKey resource, long amount, Action action, Actor actor) {
        return -change(resource, -Math.min(amount, stored.getOrDefault(resource, 0L)), action);
    }
    private long change(ResourceKey resource, long amount, Action action) {
        if (action == Action.EXECUTE && stored.merge(resource, amount, Long::sum) == 0) stored.remove(resource);
        return amount;
    }
    public Collection<ResourceAmount> getAll() {
        return stored.entrySet().stream().map(e -> new ResourceAmount(e.getKey(), e.getValue())).toList();
    }
    public long getStored() { return stored.values().stream().mapToLong(n -> n).sum(); }
}
