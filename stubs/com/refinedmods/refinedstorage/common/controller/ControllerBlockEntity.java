// Stand-in for Refined Storage 2's controller block entities: the network's energy source (creative: never runs out).
package com.refinedmods.refinedstorage.common.controller;

import com.refinedmods.refinedstorage.api.core.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.common.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;

import net.minecraft.*;

public class ControllerBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<SimpleNetworkNode> {
    public ControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(Blocks.CONTROLLER_ENTITY.get(), pos, state, new SimpleNetworkNode(0,
            state.method_26204() == Blocks.CREATIVE_CONTROLLER.get() ? new CreativeEnergyStorage()
                : new EnergyStorageImpl(Platform.INSTANCE.getConfig().controllerEnergyCapacity)));
    }

    public EnergyStorage getEnergyStorage() { return mainNetworkNode.getEnergyProvider(); }

    @Override public void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10544("energy", getEnergyStorage().getStored());
    }

    @Override public void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        getEnergyStorage().receive(tag.method_10537("energy"), Action.EXECUTE);
    }
}
