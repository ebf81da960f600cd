// Stand-in for Refined Storage 2's NetworkImpl and network builder: containers join, merge and split by adjacency.
package com.refinedmods.refinedstorage.api.network.impl;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import com.refinedmods.refinedstorage.api.network.security.*;

import java.util.*;
import java.util.function.*;

public final class NetworkImpl implements Network {
    private final Set<NetworkNodeContainer> containers = new LinkedHashSet<>();
    private final Map<Class<?>, NetworkComponent> components;
    private final NetworkComponentMapFactory factory;

    public NetworkImpl(NetworkComponentMapFactory factory) {
        this.factory = factory;
        this.components = factory.create(this);
    }

    // A factory added after this network was made still gets its component, told about the current containers.
    @Override public <T extends NetworkComponent> T getComponent(Class<T> type) {
        NetworkComponent component = components.get(type);
        if (component == null && (component = factory.create(type, this)) != null) {
            components.put(type, component);
            containers.forEach(component::onContainerAdded);
        }
        return type.cast(component);
    }

    @Override public Set<NetworkNodeContainer> getContainers() { return Collections.unmodifiableSet(containers); }

    private void add(NetworkNodeContainer container) {
        containers.add(container);
        container.getNode().setNetwork(this);
        components.values().forEach(component -> component.onContainerAdded(container));
    }

    private void remove(NetworkNodeContainer container) {
        containers.remove(container);
        container.getNode().setNetwork(null);
        components.values().forEach(component -> component.onContainerRemoved(container));
    }

    static long addCapped(long a, long b) {
        long sum = a + b;
        return ((a ^ sum) & (b ^ sum)) < 0 ? Long.MAX_VALUE : sum;
    }

    // Adds the container to its neighbours' network, merging all neighbouring networks into one; returns it.
    public static NetworkImpl join(NetworkComponentMapFactory factory, NetworkNodeContainer container,
                                   Collection<NetworkNodeContainer> neighbors) {
        NetworkImpl target = null;
        for (NetworkNodeContainer neighbor : neighbors) {
            if (!(neighbor.getNode().getNetwork() instanceof NetworkImpl network) || network == target) continue;
            if (target == null) {
                target = network;
                continue;
            }
            target.getComponent(SecurityNetworkComponent.class)
                .copyFrom(network.getComponent(SecurityNetworkComponent.class));
            for (NetworkNodeContainer moved : List.copyOf(network.containers)) {
                network.remove(moved);
                target.add(moved);
            }
            network.components.values().forEach(NetworkComponent::onNetworkRemoved);
        }
        if (target == null) target = new NetworkImpl(factory);
        target.add(container);
        return target;
    }

    // Removes the container and splits what is left into connected parts; returns the networks that remain.
    public static List<NetworkImpl> leave(NetworkComponentMapFactory factory,
                                          NetworkNodeContainer container,
                                          Function<NetworkNodeContainer, Collection<NetworkNodeContainer>> neighbors) {
        if (!(container.getNode().getNetwork() instanceof NetworkImpl network)) return List.of();
        network.remove(container);
        if (network.containers.isEmpty()) {
            network.components.values().forEach(NetworkComponent::onNetworkRemoved);
            return List.of();
        }
        List<NetworkImpl> result = new ArrayList<>(List.of(network));
        Set<NetworkNodeContainer> unvisited = new LinkedHashSet<>(network.containers);
        boolean first = true;
        while (!unvisited.isEmpty()) {
            Set<NetworkNodeContainer> part = new LinkedHashSet<>();
            Deque<NetworkNodeContainer> queue = new ArrayDeque<>(List.of(unvisited.iterator().next()));
            while (!queue.isEmpty()) {
                NetworkNodeContainer current = queue.poll();
                if (unvisited.remove(current)) {
                    part.add(current);
                    neighbors.apply(current).stream().filter(unvisited::contains).forEach(queue::add);
                }
            }
            if (first) {
                first = false;
                continue;
            }
            NetworkImpl split = new NetworkImpl(factory);
            split.getComponent(SecurityNetworkComponent.class)
                .copyFrom(network.getComponent(SecurityNetworkComponent.class));
            for (NetworkNodeContainer moved : part) {
                network.remove(moved);
                split.add(moved);
            }
            result.add(split);
        }
        return result;
    }
}
