package dev.solsatia.mixin;

import dev.solsatia.feature.mining.MiningOperation;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public abstract class MiningDropMixin {
    // A drop the tool's network takes in full never enters the level; a partly taken one is added
    // with what is left.
    @Inject(method = "addFreshEntity", at = @At("HEAD"), cancellable = true)
    private void solsatia$routeDrop(final class_1297 entity, final CallbackInfoReturnable<Boolean> callback) {
        if (entity instanceof class_1542 item && MiningOperation.routeDrop((class_3218) (Object) this, item)) {
            callback.setReturnValue(false);
        }
    }
}
