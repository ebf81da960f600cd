// Stand-in for Refined Storage 2's EnergyNetworkComponent: the energy of a network's providers.
package com.refinedmods.refinedstorage.api.network.energy;

import com.refinedmods.refinedstorage.api.network.*;

public interface EnergyNetworkComponent extends NetworkComponent {
    long getStored();

    long getCapacity();

    long extract(long amount);
}
