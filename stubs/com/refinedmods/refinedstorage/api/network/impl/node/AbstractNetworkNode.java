// Stand-in for RS2's AbstractNetworkNode.
package com.refinedmods.refinedstorage.api.network.impl.node;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

public abstract class AbstractNetworkNode {
    private Network network;
    private boolean active;
    public Network getNetwork() { return network; }
    public void setNetwork(Network network) { this.network = network; }
    public boolean isActive() { return active; }
    /**
     * setActive only stores the flag here; RS2's node also runs its onActiveChanged hook.
     */
    public void setActive(boolean active) { this.active = active; }
    public abstract long getEnergyUsage();
    public EnergyStorage getEnergyProvider() { return null; }
}
