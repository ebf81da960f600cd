// Stand-in for RS2's EnergyStorageImpl.
package com.refinedmods.refinedstorage.api.network.impl.energy;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

public class EnergyStorageImpl implements EnergyStorage {
    private final long capacity;
    private long stored;
    public EnergyStorageImpl(long capacity) { this.capacity = capacity; }
    public long getStored() { return stored; }
    public long getCapacity() { return capacity; }
    public long receive(long amount, Action action) {
        long received = Math.min(amount, capacity - stored);
        if (action == Action.EXECUTE) stored += received;
        return received;
    }
    public long extract(long amount, Action action) {
        long extracted = Math.min(amount, stored);
        if (action == Action.EXECUTE) stored -= extracted;
        return extracted;
    }
}
