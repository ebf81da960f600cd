// Stand-in for Refined Storage 2's NetworkComponent: per-network state told about container changes.
package com.refinedmods.refinedstorage.api.network;
import com.refinedmods.refinedstorage.api.network.node.container.*;

public interface NetworkComponent {
    default void onContainerAdded(NetworkNodeContainer container) {}
    default void onContainerRemoved(NetworkNodeContainer container) {}
    default void onNetworkRemoved() {}
}
