// Stand-in for Refined Storage 2's network node blocks: a block with a network node block entity that ticks on the server.
package com.refinedmods.refinedstorage.common.support;

import com.refinedmods.refinedstorage.common.content.*;
import com.refinedmods.refinedstorage.common.support.network.*;

import java.util.function.*;

import net.minecraft.*;

public class NetworkNodeBlock extends AbstractBaseBlock implements class_2343 {
    private final BiFunction<class_2338, class_2680, class_2586> factory;

    public NetworkNodeBlock(BiFunction<class_2338, class_2680, class_2586> factory) {
        super(BlockConstants.PROPERTIES);
        this.factory = factory;
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return factory.apply(pos, state); }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                              class_2591<T> type) {
        return level.method_8608() ? null : (world, pos, blockState, blockEntity) -> {
            if (blockEntity instanceof AbstractBaseNetworkNodeContainerBlockEntity<?> node) {
                node.updateActiveness(blockState, null);
                node.doWork();
            }
        };
    }
}
