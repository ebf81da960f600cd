// Stand-in for Refined Storage 2's energy network component: sums and drains the energy of the network's providers.
package com.refinedmods.refinedstorage.api.network.impl;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import com.refinedmods.refinedstorage.api.network.energy.*;

import java.util.*;

final class EnergyNetworkComponentImpl implements EnergyNetworkComponent {
    private final Network network;

    EnergyNetworkComponentImpl(Network network) { this.network = network; }

    private List<EnergyStorage> providers() {
        return network.getContainers().stream().map(NetworkNodeContainer::getNode)
            .map(node -> node.getEnergyProvider()).filter(Objects::nonNull).toList();
    }

    @Override public long getStored() {
        return providers().stream().mapToLong(EnergyStorage::getStored).reduce(0, NetworkImpl::addCapped);
    }

    @Override public long getCapacity() {
        return providers().stream().mapToLong(EnergyStorage::getCapacity).reduce(0, NetworkImpl::addCapped);
    }

    @Override public long extract(long amount) {
        long extracted = 0;
        for (EnergyStorage provider : providers()) {
            if (extracted >= amount) break;
            extracted += provider.extract(amount - extracted, Action.EXECUTE);
        }
        return extracted;
    }
}
