package dev.solsatia.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.solsatia.feature.mining.MiningOperation;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2846;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3225.class)
public abstract class MiningGameModeMixin {
    @Shadow
    @Final
    protected class_3222 field_14008;

    /**
     * The face of the player's latest break action; the game's destroy does not carry it.
     */
    @Unique
    private class_2350 solsatia$face = class_2350.field_11036;

    @Inject(method = "handleBlockBreakAction", at = @At("HEAD"))
    private void solsatia$rememberFace(final class_2338 pos, final class_2846.class_2847 action, final class_2350 face,
                                       final int maxBuildHeight, final int sequence, final CallbackInfo callback) {
        this.solsatia$face = face;
    }

    // Every destroyed block goes through the mining operation, which calls the game's destroy for
    // the selected block and again, re-entering here, for each extra block.
    @WrapMethod(method = "destroyBlock")
    private boolean solsatia$destroyWithTool(final class_2338 pos, final Operation<Boolean> original) {
        return MiningOperation.destroy(this.field_14008, pos, this.solsatia$face, () -> original.call(pos));
    }
}
