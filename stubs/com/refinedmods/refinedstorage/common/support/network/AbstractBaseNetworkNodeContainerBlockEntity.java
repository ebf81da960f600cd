// Stand-in for Refined Storage 2's AbstractBaseNetworkNodeContainerBlockEntity: a block entity with one network node that
// joins the network of adjacent node block entities when added to a server level and leaves it when removed.
package com.refinedmods.refinedstorage.common.support.network;

import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import com.refinedmods.refinedstorage.api.network.security.*;
import com.refinedmods.refinedstorage.common.api.*;
import com.refinedmods.refinedstorage.common.api.security.*;
import com.refinedmods.refinedstorage.common.api.support.network.*;
import com.refinedmods.refinedstorage.common.security.*;
import com.refinedmods.refinedstorage.common.support.*;

import java.util.*;

import net.minecraft.*;

public abstract class AbstractBaseNetworkNodeContainerBlockEntity<T extends AbstractNetworkNode> extends class_2586 {
    protected final T mainNetworkNode;
    protected final Containers containers;
    private final InWorldNetworkNodeContainer container;
    private RedstoneMode redstoneMode = RedstoneMode.IGNORE;
    private boolean joined;

    protected AbstractBaseNetworkNodeContainerBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, T node) {
        super(type, pos, state);
        mainNetworkNode = node;
        container = new InWorldNetworkNodeContainer(node, this);
        containers = new Containers(Set.of(container));
    }

    public T getNetworkNode() { return mainNetworkNode; }

    public Containers getContainerProvider() { return containers; }

    @Override public void method_10996() {
        super.method_10996();
        joinNetwork();
    }

    @Override public void method_11012() {
        super.method_11012();
        if (joined) {
            joined = false;
            NetworkImpl.leave(RefinedStorageApi.INSTANCE.getNetworkComponentMapFactory(), container,
                c -> neighbors(((InWorldNetworkNodeContainer) c).getBlockEntity())).forEach(this::updateAll);
        }
    }

    private void joinNetwork() {
        if (!joined && method_10997() != null && !method_10997().method_8608() && !method_11015()) {
            joined = true;
            updateAll(NetworkImpl.join(RefinedStorageApi.INSTANCE.getNetworkComponentMapFactory(), container,
                neighbors(this)));
        }
    }

    private static List<NetworkNodeContainer> neighbors(class_2586 blockEntity) {
        List<NetworkNodeContainer> neighbors = new ArrayList<>();
        for (class_2350 direction : class_2350.values()) {
            if (blockEntity.method_10997().method_8321(blockEntity.method_11016().method_10093(direction))
                instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> other && other.joined) {
                neighbors.add(other.container);
            }
        }
        return neighbors;
    }

    private void updateAll(Network network) {
        network.getContainers().forEach(c -> ((AbstractBaseNetworkNodeContainerBlockEntity<?>)
            ((InWorldNetworkNodeContainer) c).getBlockEntity()).updateActiveness(null, null));
    }

    public void updateActiveness(class_2680 state, class_2746 activenessProperty) {
        joinNetwork();
        Network network = mainNetworkNode.getNetwork();
        mainNetworkNode.setActive(network != null && (!RefinedStorageApi.INSTANCE.isEnergyRequired()
            || network.getComponent(EnergyNetworkComponent.class).getStored() > 0));
    }

    // Each active node pays its own energy usage to its network every tick.
    public void doWork() {
        Network network = mainNetworkNode.getNetwork();
        if (network != null && mainNetworkNode.isActive() && RefinedStorageApi.INSTANCE.isEnergyRequired()) {
            network.getComponent(EnergyNetworkComponent.class).extract(mainNetworkNode.getEnergyUsage());
        }
    }

    private static boolean allowed(class_3222 player, Permission permission, Network network) {
        return network == null || SecurityHelper.isAllowed(player, permission, network);
    }

    public boolean canOpen(class_3222 player) { return allowed(player, BuiltinPermission.OPEN, mainNetworkNode.getNetwork()); }

    public RedstoneMode getRedstoneMode() { return redstoneMode; }

    public void setRedstoneMode(RedstoneMode redstoneMode) {
        this.redstoneMode = redstoneMode;
        method_5431();
    }

    protected class_2561 overrideName(class_2561 defaultName) { return defaultName; }

    public class_2561 method_5477() { return overrideName(method_11010().method_26204().method_9518()); }

    public class_2561 method_5476() { return method_5477(); }

    public void writeConfiguration(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10569("redstone_mode", redstoneMode.ordinal());
    }

    public void readConfiguration(class_2487 tag, class_7225.class_7874 provider) {
        redstoneMode = RedstoneMode.values()[tag.method_10550("redstone_mode")];
    }

    @Override public void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        writeConfiguration(tag, registries);
    }

    @Override public void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        readConfiguration(tag, registries);
    }

    public record Containers(Set<NetworkNodeContainer> getContainers) {
        public boolean canBuild(class_3222 player) {
            return getContainers.stream().allMatch(c -> allowed(player, BuiltinPermission.BUILD, c.getNode().getNetwork()));
        }
    }
}
