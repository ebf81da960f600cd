// Stand-in for RS2's NetworkNodeContainer.
package com.refinedmods.refinedstorage.api.network.node.container;
import com.refinedmods.refinedstorage.api.network.impl.node.*;

public interface NetworkNodeContainer {
    AbstractNetworkNode getNode();
}
