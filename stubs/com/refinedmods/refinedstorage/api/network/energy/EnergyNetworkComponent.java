// Stand-in for RS2's EnergyNetworkComponent.
package com.refinedmods.refinedstorage.api.network.energy;
import com.refinedmods.refinedstorage.api.network.*;

public interface EnergyNetworkComponent extends NetworkComponent {
    long getStored();
    long extract(long amount);
}
