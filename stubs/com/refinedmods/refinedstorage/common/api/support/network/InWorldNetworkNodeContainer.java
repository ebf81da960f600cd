// Stand-in for RS2's InWorldNetworkNodeContainer.
package com.refinedmods.refinedstorage.common.api.support.network;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.api.network.node.container.*;
import net.minecraft.*;

public record InWorldNetworkNodeContainer(AbstractNetworkNode getNode, class_2586 getBlockEntity) implements NetworkNodeContainer {}
