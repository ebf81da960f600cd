// Stand-in for Refined Storage 2's StorageNetworkNode: base plus per-storage energy usage.
package com.refinedmods.refinedstorage.api.network.impl.node.storage;
import com.refinedmods.refinedstorage.api.network.impl.node.*;

public class StorageNetworkNode extends AbstractStorageContainerNetworkNode {
    private final long energyUsage, energyUsagePerStorage;
    public StorageNetworkNode(long energyUsage, long energyUsagePerStorage, int size) {
        super(size);
        this.energyUsage = energyUsage;
        this.energyUsagePerStorage = energyUsagePerStorage;
    }
    @Override public long getEnergyUsage() { return energyUsage + energyUsagePerStorage * getStorages().size(); }
}
