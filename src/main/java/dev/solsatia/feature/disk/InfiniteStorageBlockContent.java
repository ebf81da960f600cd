/*
 * Holds the deferred registers and the holders they fill, and builds stacks bound to Cell
 * Definitions. register submits the three registers; the holders are only usable after that. stack
 * picks the item or fluid block item by kind and stamps the definition id onto it. creativeBlocks
 * maps every registered Cell Definition through stack.
 */
package dev.solsatia.feature.disk;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import dev.solsatia.content.AdvancedComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Registers both infinite storage blocks, their items and one shared block entity type under the
 * "solsatia" namespace.
 */
public final class InfiniteStorageBlockContent {
    private static final DeferredRegister<class_2248> BLOCKS =
        DeferredRegister.create("solsatia", class_7924.field_41254);
    private static final DeferredRegister<class_1792> ITEMS =
        DeferredRegister.create("solsatia", class_7924.field_41197);
    private static final DeferredRegister<class_2591<?>> ENTITIES =
        DeferredRegister.create("solsatia", class_7924.field_41255);

    public static final RegistrySupplier<InfiniteStorageBlock> ITEM_BLOCK = BLOCKS.register(
        "infinite_item_storage_block", () -> new InfiniteStorageBlock(DiskResourceKind.ITEM));
    public static final RegistrySupplier<InfiniteStorageBlock> FLUID_BLOCK = BLOCKS.register(
        "infinite_fluid_storage_block", () -> new InfiniteStorageBlock(DiskResourceKind.FLUID));

    /**
     * Each item supplier reads its block holder, so the block must already be registered when the
     * item is built.
     */
    public static final RegistrySupplier<InfiniteStorageBlockItem> ITEM = ITEMS.register(
        "infinite_item_storage_block", () -> new InfiniteStorageBlockItem(ITEM_BLOCK.get()));
    public static final RegistrySupplier<InfiniteStorageBlockItem> FLUID = ITEMS.register(
        "infinite_fluid_storage_block", () -> new InfiniteStorageBlockItem(FLUID_BLOCK.get()));

    /**
     * Both blocks are listed as valid for the single type; InfiniteStorageBlock's ticker compares
     * against this holder.
     */
    public static final RegistrySupplier<class_2591<InfiniteStorageBlockEntity>> ENTITY = ENTITIES.register(
        "infinite_storage_block",
        () -> class_2591.class_2592.method_20528(
            InfiniteStorageBlockEntity::new,
            ITEM_BLOCK.get(), FLUID_BLOCK.get()
        ).method_11034(null));

    private InfiniteStorageBlockContent() {
    }

    /** Builds the block item stack bound to a Cell Definition of the matching kind. */
    public static class_1799 stack(final class_2960 definitionId, final DiskResourceKind kind) {
        // Any kind other than ITEM gets the fluid block item.
        final class_1799 stack = new class_1799(kind == DiskResourceKind.ITEM ? ITEM.get() : FLUID.get());
        stack.method_57379(AdvancedComponents.CELL_DEFINITION.get(), definitionId);
        return stack;
    }

    /** Creative tab set: one block per registered Cell Definition, matching its kind. */
    public static List<class_1799> creativeBlocks(final class_7225.class_7874 registries) {
        final List<class_1799> blocks = new ArrayList<>();
        // Order follows CellDefinitions.entries with no filtering, so each entry yields exactly
        // one stack.
        for (final Map.Entry<class_2960, CellDefinition> entry : CellDefinitions.entries(registries)) {
            blocks.add(stack(entry.getKey(), entry.getValue().kind()));
        }
        return blocks;
    }

    public static void register() {
        // Order is blocks, then items, then the block entity type; the item and entity suppliers
        // read the block holders.
        BLOCKS.register();
        ITEMS.register();
        ENTITIES.register();
    }
}
