/*
 * Gives the infinite storage blocks one Refined Storage storage type per resource kind, registered
 * under the ids infinite_item and infinite_fluid, and builds their storages from a cell
 * definition.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.common.api.RefinedStorageApi;
import com.refinedmods.refinedstorage.common.api.storage.StorageType;

import dev.solsatia.SolsaTia;

import java.util.Locale;

import net.minecraft.class_2960;

/**
 * The storage types of the infinite storage blocks, one per resource kind.
 */
public enum InfiniteStorageType implements StorageType {
    ITEM,
    FLUID;

    public static void register() {
        for (final InfiniteStorageType type : values()) {
            RefinedStorageApi.INSTANCE.getStorageTypeRegistry()
                .register(SolsaTia.id("infinite_" + type.name().toLowerCase(Locale.ROOT)), type);
        }
    }

    public static InfiniteStorageType forKind(final DiskResourceKind kind) {
        // Every kind other than ITEM maps to FLUID.
        return kind == DiskResourceKind.ITEM ? ITEM : FLUID;
    }

    public InfiniteResourceStorage create(final class_2960 definitionId, final CellDefinition definition) {
        // Only the definition's resource key is kept, and the constant itself is not consulted, so
        // both types build the same storage class.
        return new InfiniteResourceStorage(definitionId, definition.resourceKey());
    }
}
