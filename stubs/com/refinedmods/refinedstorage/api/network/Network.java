// Stand-in for Refined Storage 2's Network: node containers with per-network components.
package com.refinedmods.refinedstorage.api.network;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import java.util.*;

public interface Network {
    <T extends NetworkComponent> T getComponent(Class<T> type);
    Set<NetworkNodeContainer> getContainers();
}
