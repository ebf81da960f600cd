// Stand-in for Refined Storage 2's Blocks: controller, creative controller, storage block, network receiver, their BE types.
package com.refinedmods.refinedstorage.common.content;

import com.refinedmods.refinedstorage.common.controller.ControllerBlockEntity;
import com.refinedmods.refinedstorage.common.networking.NetworkReceiverBlockEntity;
import com.refinedmods.refinedstorage.common.storage.storageblock.StorageBlockBlockEntity;
import com.refinedmods.refinedstorage.common.support.NetworkNodeBlock;

import dev.architectury.registry.registries.*;

import net.minecraft.*;

public final class Blocks {
    static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("refinedstorage", class_7924.field_41254);
    static final DeferredRegister<class_2591<?>> ENTITIES = DeferredRegister.create("refinedstorage", class_7924.field_41255);

    public static final RegistrySupplier<NetworkNodeBlock> CONTROLLER =
        BLOCKS.register("controller", () -> new NetworkNodeBlock(ControllerBlockEntity::new));
    public static final RegistrySupplier<NetworkNodeBlock> CREATIVE_CONTROLLER =
        BLOCKS.register("creative_controller", () -> new NetworkNodeBlock(ControllerBlockEntity::new));
    public static final RegistrySupplier<NetworkNodeBlock> STORAGE_BLOCK =
        BLOCKS.register("1k_storage_block", () -> new NetworkNodeBlock(StorageBlockBlockEntity::new));
    public static final RegistrySupplier<NetworkNodeBlock> NETWORK_RECEIVER =
        BLOCKS.register("network_receiver", () -> new NetworkNodeBlock(NetworkReceiverBlockEntity::new));

    public static final RegistrySupplier<class_2591<ControllerBlockEntity>> CONTROLLER_ENTITY = ENTITIES.register("controller",
        () -> class_2591.class_2592.method_20528(ControllerBlockEntity::new, CONTROLLER.get(), CREATIVE_CONTROLLER.get())
            .method_11034(null));
    public static final RegistrySupplier<class_2591<StorageBlockBlockEntity>> STORAGE_BLOCK_ENTITY = ENTITIES.register(
        "storage_block", () -> class_2591.class_2592.method_20528(StorageBlockBlockEntity::new, STORAGE_BLOCK.get())
            .method_11034(null));
    public static final RegistrySupplier<class_2591<NetworkReceiverBlockEntity>> NETWORK_RECEIVER_ENTITY = ENTITIES.register(
        "network_receiver", () -> class_2591.class_2592.method_20528(NetworkReceiverBlockEntity::new, NETWORK_RECEIVER.get())
            .method_11034(null));

    private Blocks() {
    }
}
