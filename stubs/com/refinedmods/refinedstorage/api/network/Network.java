// Stand-in for RS2's Network.
package com.refinedmods.refinedstorage.api.network;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import java.util.*;

public interface Network {
    <T extends NetworkComponent> T getComponent(Class<T> type);
    Set<NetworkNodeContainer> getContainers();
}
