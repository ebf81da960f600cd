// Stand-in for Refined Storage 2's AbstractStorageContainerNetworkNode: a node exposing storages resolved by a provider.
package com.refinedmods.refinedstorage.api.network.impl.node;

import com.refinedmods.refinedstorage.api.storage.*;

import java.util.*;

public abstract class AbstractStorageContainerNetworkNode extends AbstractNetworkNode {
    private final StorageConfiguration configuration = new StorageConfiguration();
    private final int size;
    private Provider provider;

    protected AbstractStorageContainerNetworkNode(int size) { this.size = size; }

    public StorageConfiguration getStorageConfiguration() { return configuration; }

    public void setProvider(Provider provider) { this.provider = provider; }

    // Storages are read live by the network, so a change needs no bookkeeping here.
    public void onStorageChanged(int index) {
    }

    public List<Storage> getStorages() {
        List<Storage> storages = new ArrayList<>();
        for (int i = 0; provider != null && i < size; i++) provider.resolve(i).ifPresent(storages::add);
        return storages;
    }

    public interface Provider {
        Optional<Storage> resolve(int index);
    }
}
