// Stand-in for Refined Storage 2's SimpleNetworkNode: fixed energy usage, optionally an energy provider.
package com.refinedmods.refinedstorage.api.network.impl.node;
import com.refinedmods.refinedstorage.api.network.energy.*;

public class SimpleNetworkNode extends AbstractNetworkNode {
    private final long energyUsage;
    private final EnergyStorage energy;
    public SimpleNetworkNode(long energyUsage) { this(energyUsage, null); }
    public SimpleNetworkNode(long energyUsage, EnergyStorage energy) {
        this.energyUsage = energyUsage;
        this.energy = energy;
    }
    @Override public long getEnergyUsage() { return energyUsage; }
    @Override public EnergyStorage getEnergyProvider() { return energy; }
}
