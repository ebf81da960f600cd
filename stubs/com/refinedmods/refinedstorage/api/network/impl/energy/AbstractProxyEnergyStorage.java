// Stand-in for Refined Storage 2's AbstractProxyEnergyStorage: forwards to a delegate.
package com.refinedmods.refinedstorage.api.network.impl.energy;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

public abstract class AbstractProxyEnergyStorage implements EnergyStorage {
    private final EnergyStorage delegate;
    protected AbstractProxyEnergyStorage(EnergyStorage delegate) { this.delegate = delegate; }
    @Override public long getStored() { return delegate.getStored(); }
    @Override public long getCapacity() { return delegate.getCapacity(); }
    @Override public long receive(long amount, Action action) { return delegate.receive(amount, action); }
    @Override public long extract(long amount, Action action) { return delegate.extract(amount, action); }
}
