// Stand-in for RS2's AbstractBaseNetworkNodeContainerBlockEntity.
package com.refinedmods.refinedstorage.common.support.network;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.energy.*;
import com.refinedmods.refinedstorage.api.network.impl.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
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
        updateActiveness(null, null);
    }
    @Override public void method_11012() {
        super.method_11012();
        if (joined) NetworkImpl.leave(container, c -> neighbors(((InWorldNetworkNodeContainer) c).getBlockEntity()));
        joined = false;
    }
    private static List<NetworkNodeContainer> neighbors(class_2586 be) {
        var neighbors = new ArrayList<NetworkNodeContainer>();
        for (var d : class_2350.values()) {
            if (be.method_10997().method_8321(be.method_11016().method_10093(d)) instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> other
                && other.joined) neighbors.add(other.container);
        }
        return neighbors;
    }
    public void updateActiveness(class_2680 state, class_2746 property) {
        if (!joined && method_10997() != null && !method_10997().method_8608() && !method_11015()) {
            NetworkImpl.join(container, neighbors(this));
            joined = true;
        }
        var network = mainNetworkNode.getNetwork();
        mainNetworkNode.setActive(network != null && (!RefinedStorageApi.INSTANCE.isEnergyRequired()
            || network.getComponent(EnergyNetworkComponent.class).getStored() > 0));
    }
    public void doWork() {
        if (mainNetworkNode.isActive() && RefinedStorageApi.INSTANCE.isEnergyRequired()) {
            mainNetworkNode.getNetwork().getComponent(EnergyNetworkComponent.class).extract(mainNetworkNode.getEnergyUsage());
        }
    }
    private static boolean allowed(class_3222 player, BuiltinPermission permission, Network network) {
        return network == null || SecurityHelper.isAllowed(player, permission, network);
    }
    public boolean canOpen(class_3222 player) { return allowed(player, BuiltinPermission.OPEN, mainNetworkNode.getNetwork()); }
    public RedstoneMode getRedstoneMode() { return redstoneMode; }
    public void setRedstoneMode(RedstoneMode redstoneMode) { this.redstoneMode = redstoneMode; }
    protected class_2561 overrideName(class_2561 defaultName) { return defaultName; }
    public class_2561 method_5477() { return overrideName(method_11010().method_26204().method_9518()); }
    public class_2561 method_5476() { return method_5477(); }
    /**
     * Both configuration hooks do nothing in this stub, so the redstone mode is neither written to
     * nor read back from the tag; in RS2 these methods save and restore it.
     */
    public void writeConfiguration(class_2487 tag, class_7225.class_7874 provider) {}
    public void readConfiguration(class_2487 tag, class_7225.class_7874 provider) {}
    public record Containers(Set<NetworkNodeContainer> getContainers) {
        public boolean canBuild(class_3222 player) {
            return getContainers.stream().allMatch(c -> allowed(player, BuiltinPermission.BUILD, c.getNode().getNetwork()));
        }
    }
}
