// Stand-in for Fabric API's FluidVariantAttributes: the fluid's display name, the translated block.<ns>.<path> key.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.class_2561;
import net.minecraft.class_7923;

public final class FluidVariantAttributes {
    private FluidVariantAttributes() {
    }

    public static class_2561 getName(FluidVariant variant) {
        return class_2561.method_43471(class_7923.field_41173.method_10221(variant.fluid()).method_42093("block"));
    }
}
