// Stand-in for RS2's SimpleNetworkNode.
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
    public long getEnergyUsage() { return energyUsage; }
    public EnergyStorage getEnergyProvider() { return energy; }
}
