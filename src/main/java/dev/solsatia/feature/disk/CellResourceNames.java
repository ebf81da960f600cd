/*
 * Turns a storage resource into display text. An item resource is named through a one-item stack
 * built from it. Every other resource is cast to a fluid resource and named by the
 * platform-specific fluidName.
 */
package dev.solsatia.feature.disk;

import com.refinedmods.refinedstorage.api.resource.ResourceKey;
import com.refinedmods.refinedstorage.common.support.resource.FluidResource;
import com.refinedmods.refinedstorage.common.support.resource.ItemResource;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.solsatia.feature.disk.fabric.CellResourceNamesImpl;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public final class CellResourceNames {
    private CellResourceNames() {
    }

    /**
     * An item's own name, or the fluid's name from the platform.
     */
    public static class_2561 name(final ResourceKey resource) {
        if (resource instanceof ItemResource item) {
            return new class_1799(item.item()).method_7964();
        }
        // Any resource that is not an ItemResource must be a FluidResource; another kind fails
        // this cast with a ClassCastException.
        return fluidName((FluidResource) resource);
    }

    /**
     * Architectury routes this to CellResourceNamesImpl.fluidName for the running platform.
     */
    @ExpectPlatform
    @ExpectPlatform.Transformed
    public static class_2561 fluidName(final FluidResource resource) {
        return CellResourceNamesImpl.fluidName(resource);
    }
}
