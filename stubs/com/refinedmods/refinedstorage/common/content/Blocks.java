// Stand-in for RS2's Blocks (with their block items and entity types).
package com.refinedmods.refinedstorage.common.content;
import com.refinedmods.refinedstorage.common.controller.*;
import com.refinedmods.refinedstorage.common.networking.*;
import com.refinedmods.refinedstorage.common.storage.storageblock.*;
import com.refinedmods.refinedstorage.common.support.*;
import com.refinedmods.refinedstorage.common.support.network.*;
import dev.architectury.registry.registries.*;
import java.util.*;
import net.minecraft.*;

public class Blocks {
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("refinedstorage", class_7924.field_41254);
    public static final DeferredRegister<class_2591<?>> ENTITIES = DeferredRegister.create("refinedstorage", class_7924.field_41255);
    public static final RegistrySupplier<class_2248> CONTROLLER = block("controller", ControllerBlockEntity::new),
        CREATIVE_CONTROLLER = block("creative_controller", ControllerBlockEntity::new),
        STORAGE_BLOCK = block("1k_storage_block", StorageBlockBlockEntity::new),
        NETWORK_RECEIVER = block("network_receiver", NetworkReceiverBlockEntity::new);
    public static final RegistrySupplier<class_2591<?>> CONTROLLER_ENTITY = type("controller", CONTROLLER, CREATIVE_CONTROLLER),
        STORAGE_BLOCK_ENTITY = type("storage_block", STORAGE_BLOCK), NETWORK_RECEIVER_ENTITY = type("network_receiver", NETWORK_RECEIVER);
    private static RegistrySupplier<class_2248> block(String id, class_2591.class_5559<?> factory) {
        RegistrySupplier<class_2248> block = BLOCKS.register(id, () -> new NodeBlock(factory));
        Items.ITEMS.register(id, () -> new BaseBlockItem(block.get(), new class_1792.class_1793(), class_2561.method_43470("")));
        return block;
    }
    @SafeVarargs
    private static RegistrySupplier<class_2591<?>> type(String id, RegistrySupplier<class_2248>... blocks) {
        return ENTITIES.register(id, () -> class_2591.class_2592.method_20528(((NodeBlock) blocks[0].get()).factory,
            Arrays.stream(blocks).map(RegistrySupplier::get).toArray(class_2248[]::new)).method_11034(null));
    }
    private static class NodeBlock extends AbstractBaseBlock implements class_2343 {
        private final class_2591.class_5559<?> factory;
        NodeBlock(class_2591.class_5559<?> factory) {
            super(BlockConstants.PROPERTIES);
            this.factory = factory;
        }
        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return factory.create(pos, state); }
        @Override public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
            return level.method_8608() ? null : (l, pos, s, blockEntity) -> {
                var node = (AbstractBaseNetworkNodeContainerBlockEntity<?>) blockEntity;
                node.updateActiveness(s, null);
                node.doWork();
            };
        }
    }
}
