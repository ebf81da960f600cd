// Stand-in for Refined Storage 2's creative energy storage: always full, never runs out.
package com.refinedmods.refinedstorage.api.network.impl.energy;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

public final class CreativeEnergyStorage implements EnergyStorage {
    @Override public long getStored() { return Long.MAX_VALUE; }

    @Override public long getCapacity() { return Long.MAX_VALUE; }

    @Override public long receive(long amount, Action action) { return 0; }

    @Override public long extract(long amount, Action action) { return amount; }
}
