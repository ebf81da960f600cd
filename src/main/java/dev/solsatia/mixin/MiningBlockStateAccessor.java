/*
 * Mixin accessor that reads the nested block state class's stored destroySpeed field as a raw
 * float.
 */
package dev.solsatia.mixin;

import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4970.class_4971.class)
public interface MiningBlockStateAccessor {
    @Accessor("destroySpeed")
    float solsatia$rawDestroySpeed();
}
