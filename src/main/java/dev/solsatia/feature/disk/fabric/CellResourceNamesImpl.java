/*
 * Gets the display name of a fluid resource: it wraps the resource's fluid in a Fabric
 * FluidVariant and asks FluidVariantAttributes for its name.
 */
package dev.solsatia.feature.disk.fabric;

import com.refinedmods.refinedstorage.common.support.resource.FluidResource;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariantAttributes;
import net.minecraft.class_2561;

public final class CellResourceNamesImpl {
    private CellResourceNamesImpl() {
    }

    public static class_2561 fluidName(FluidResource resource) {
        return FluidVariantAttributes.getName(FluidVariant.of(resource.fluid()));
    }
}
