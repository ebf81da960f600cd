// Stand-in for RS2's AbstractProxyEnergyStorage.
package com.refinedmods.refinedstorage.api.network.impl.energy;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

public abstract class AbstractProxyEnergyStorage implements EnergyStorage {
    private final EnergyStorage delegate;
    protected AbstractProxyEnergyStorage(EnergyStorage delegate) { this.delegate = delegate; }
    public long getStored() { return delegate.getStored(); }
    public long getCapacity() { return delegate.getCapacity(); }
    public long receive(long amount, Action action) { return delegate.receive(amount, action); }
    public long extract(long amount, Action action) { return delegate.extract(amount, action); }
}
