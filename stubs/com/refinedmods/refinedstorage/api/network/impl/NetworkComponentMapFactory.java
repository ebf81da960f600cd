// Stand-in for Refined Storage 2's network component map factory: creates each network's components.
package com.refinedmods.refinedstorage.api.network.impl;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.security.*;
import com.refinedmods.refinedstorage.api.network.storage.*;

import java.util.*;
import java.util.function.*;

public final class NetworkComponentMapFactory {
    private final Map<Class<?>, Function<Network, ? extends NetworkComponent>> factories = new LinkedHashMap<>();

    public NetworkComponentMapFactory() {
        addFactory(EnergyNetworkComponent.class, EnergyNetworkComponentImpl::new);
        addFactory(StorageNetworkComponent.class, StorageNetworkComponentImpl::new);
        addFactory(SecurityNetworkComponent.class, network -> new SecurityNetworkComponent());
    }

    public <T extends NetworkComponent> void addFactory(Class<T> type, Function<Network, ? extends T> factory) {
        factories.put(type, factory);
    }

    Map<Class<?>, NetworkComponent> create(Network network) {
        Map<Class<?>, NetworkComponent> components = new LinkedHashMap<>();
        factories.keySet().forEach(type -> components.put(type, create(type, network)));
        return components;
    }

    NetworkComponent create(Class<?> type, Network network) {
        Function<Network, ? extends NetworkComponent> factory = factories.get(type);
        return factory == null ? null : factory.apply(network);
    }
}
