// Stand-in for RS2's AbstractStorageContainerNetworkNode and StorageConfiguration.
package com.refinedmods.refinedstorage.api.network.impl.node;
import com.refinedmods.refinedstorage.api.resource.*;
import com.refinedmods.refinedstorage.api.storage.*;
import java.util.*;
import java.util.function.*;

public abstract class AbstractStorageContainerNetworkNode extends AbstractNetworkNode {
    private final StorageConfiguration configuration = new StorageConfiguration();
    private final int size;
    private Provider provider;
    protected AbstractStorageContainerNetworkNode(int size) { this.size = size; }
    public StorageConfiguration getStorageConfiguration() { return configuration; }
    public void setProvider(Provider provider) { this.provider = provider; }
    public void onStorageChanged(int index) {}
    public List<Storage> getStorages() {
        var storages = new ArrayList<Storage>();
        for (int i = 0; i < size; i++) provider.resolve(i).ifPresent(storages::add);
        return storages;
    }
    public interface Provider {
        Optional<Storage> resolve(int index);
    }
    public static class StorageConfiguration {
        private Set<ResourceKey> filters = Set.of();
        private UnaryOperator<ResourceKey> normalizer = UnaryOperator.identity();
        private int priority;
        public void setFilters(Set<ResourceKey> filters) { this.filters = filters; }
        public void setNormalizer(UnaryOperator<ResourceKey> normalizer) { this.normalizer = normalizer; }
        public int getPriority() { return priority; }
        public void setPriority(int priority) { this.priority = priority; }
        /**
         * Filters act only as a block list here; RS2's configuration also has an allow mode, in
         * which only listed resources pass.
         */
        public boolean isAllowed(ResourceKey resource) { return !filters.contains(normalizer.apply(resource)); }
    }
}
