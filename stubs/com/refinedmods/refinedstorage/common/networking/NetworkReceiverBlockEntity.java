// Stand-in for RS2's NetworkReceiverBlockEntity.
package com.refinedmods.refinedstorage.common.networking;
import com.refinedmods.refinedstorage.api.network.*;
import com.refinedmods.refinedstorage.api.network.impl.node.*;
import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import net.minecraft.*;

public class NetworkReceiverBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<SimpleNetworkNode> {
    public NetworkReceiverBlockEntity(class_2338 pos, class_2680 state) {
        super(Blocks.NETWORK_RECEIVER_ENTITY.get(), pos, state, new SimpleNetworkNode(4));
    }
    public Network getNetworkForItem() { return mainNetworkNode.getNetwork(); }
}
