// Stand-in for Refined Storage 2's item storage block entity: a 1k in-memory item storage on a storage node.
package com.refinedmods.refinedstorage.common.storage.storageblock;

import com.refinedmods.refinedstorage.api.network.impl.node.AbstractStorageContainerNetworkNode;
import com.refinedmods.refinedstorage.api.network.impl.node.storage.StorageNetworkNode;
import com.refinedmods.refinedstorage.api.storage.*;
import com.refinedmods.refinedstorage.common.content.Blocks;
import com.refinedmods.refinedstorage.common.support.network.AbstractBaseNetworkNodeContainerBlockEntity;

import java.util.Optional;

import net.minecraft.*;

public class StorageBlockBlockEntity extends AbstractBaseNetworkNodeContainerBlockEntity<StorageNetworkNode>
    implements AbstractStorageContainerNetworkNode.Provider {
    private final Storage storage = new LimitedStorageImpl(1000);

    public StorageBlockBlockEntity(class_2338 pos, class_2680 state) {
        super(Blocks.STORAGE_BLOCK_ENTITY.get(), pos, state, new StorageNetworkNode(2, 0, 1));
        mainNetworkNode.setProvider(this);
    }

    @Override public Optional<Storage> resolve(int index) { return Optional.of(storage); }
}
