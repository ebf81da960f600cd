// Stand-in for RS2's controller block entities.
package com.refinedmods.refinedstorage.common.controller;
import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import net.minecraft.*;

public class ControllerBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<SimpleNetworkNode> {
    public ControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(Blocks.CONTROLLER_ENTITY.get(), pos, state, new SimpleNetworkNode(0,
            new EnergyStorageImpl(state.method_26204() == Blocks.CREATIVE_CONTROLLER.get() ? Long.MAX_VALUE : 1000)));
        if (getEnergyStorage().getCapacity() == Long.MAX_VALUE) getEnergyStorage().receive(Long.MAX_VALUE, Action.EXECUTE);
    }
    public EnergyStorage getEnergyStorage() { return mainNetworkNode.getEnergyProvider(); }
}
