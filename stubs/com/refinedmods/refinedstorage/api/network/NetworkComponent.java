// Stand-in for RS2's NetworkComponent.
package com.refinedmods.refinedstorage.api.network;
import com.refinedmods.refinedstorage.api.network.node.container.*;

public interface NetworkComponent {
    default void onContainerAdded(NetworkNodeContainer container) {}
    default void onContainerRemoved(NetworkNodeContainer container) {}
    default void onNetworkRemoved() {}
}
