package dev.solsatia.feature.anchor;

import com.refinedmods.refinedstorage.api.network.Network;
import com.refinedmods.refinedstorage.api.network.NetworkComponent;
import com.refinedmods.refinedstorage.api.network.node.container.NetworkNodeContainer;
import com.refinedmods.refinedstorage.common.api.support.network.InWorldNetworkNodeContainer;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1923;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

/**
 * One per network. It follows the network's node containers as they are added and removed, so it
 * knows the network's anchors and the chunks each anchor's area covers.
 */
public final class AnchorNetworkComponent implements NetworkComponent {
    /**
     * Every live network's component, so the manager can visit all anchors each tick.
     */
    private static final Set<AnchorNetworkComponent> ALL = Collections.newSetFromMap(new WeakHashMap<>());

    private final Network network;
    private final Set<class_2586> blockEntities = new LinkedHashSet<>();

    public AnchorNetworkComponent(final Network network) {
        this.network = network;
        ALL.add(this);
    }

    static List<AnchorNetworkComponent> all() {
        return List.copyOf(ALL);
    }

    public Network network() {
        return network;
    }

    @Override
    public void onContainerAdded(final NetworkNodeContainer container) {
        if (container instanceof InWorldNetworkNodeContainer inWorld) {
            blockEntities.add(inWorld.getBlockEntity());
        }
    }

    @Override
    public void onContainerRemoved(final NetworkNodeContainer container) {
        if (container instanceof InWorldNetworkNodeContainer inWorld) {
            blockEntities.remove(inWorld.getBlockEntity());
        }
    }

    @Override
    public void onNetworkRemoved() {
        ALL.remove(this);
    }

    public List<AnchorBlockEntity> anchors() {
        return blockEntities.stream()
            .filter(blockEntity -> blockEntity instanceof AnchorBlockEntity && !blockEntity.method_11015())
            .map(AnchorBlockEntity.class::cast)
            .toList();
    }

    /**
     * The chunks of the given level that hold a node of this network.
     */
    public Set<class_1923> area(final class_3218 level) {
        final Set<class_1923> chunks = new LinkedHashSet<>();
        for (final class_2586 blockEntity : blockEntities) {
            if (blockEntity.method_10997() == level && !blockEntity.method_11015()) {
                chunks.add(new class_1923(blockEntity.method_11016()));
            }
        }
        return chunks;
    }
}
