// Stand-in for RS2's StorageNetworkNode.
package com.refinedmods.refinedstorage.api.network.impl.node.storage;
import com.refinedmods.refinedstorage.api.network.impl.node.*;

public class StorageNetworkNode extends AbstractStorageContainerNetworkNode {
    private final long energyUsage, energyUsagePerStorage;
    public StorageNetworkNode(long energyUsage, long energyUsagePerStorage, int size) {
        super(size);
        this.energyUsage = energyUsage;
        this.energyUsagePerStorage = energyUsagePerStorage;
    }
    public long getEnergyUsage() { return energyUsage + energyUsagePerStorage * getStorages().size(); }
}
