/*
 * Client mixin into the held-item renderer that keeps mining tools steady in hand. At the start of
 * each tick it replaces the stored main-hand and off-hand stacks with the live ones when both hold
 * the same mining item. It also forces the attack-strength value read in tick to full while a
 * mining tool is held, and cancels item-used handling for a hand holding one. A remembered hotbar
 * slot limits the main-hand swap to ticks where the selection has not changed.
 */
package dev.solsatia.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import dev.solsatia.feature.mining.MiningItem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class MiningHeldItemMixin {
    @Shadow
    @Final
    private class_310 field_4050;

    @Shadow
    private class_1799 field_4047;

    @Shadow
    private class_1799 field_4048;

    @Unique
    private int solsatia$previousSelectedSlot = -1;

    // Swaps in the updated stack of the same mining tool so a changed stack doesn't trigger the re-equip animation.
    @Inject(method = "tick", at = @At("HEAD"))
    private void solsatia$refreshToolWithoutReequipping(final CallbackInfo callback) {
        final class_746 player = this.field_4050.field_1724;
        if (player == null) {
            // Reset so a later player's first tick does not compare against a stale slot.
            this.solsatia$previousSelectedSlot = -1;
            return;
        }

        final int selectedSlot = player.method_31548().field_7545;
        final class_1799 currentMainHand = player.method_6047();
        // Requiring an unchanged slot lets the normal re-equip animation still play when switching
        // between two slots that each hold the same tool.
        if (selectedSlot == this.solsatia$previousSelectedSlot
            && solsatia$isSameTool(this.field_4047, currentMainHand)) {
            this.field_4047 = currentMainHand;
        }

        final class_1799 currentOffHand = player.method_6079();
        // The off hand has no selection that can change, so only the tool check applies.
        if (solsatia$isSameTool(this.field_4048, currentOffHand)) {
            this.field_4048 = currentOffHand;
        }

        this.solsatia$previousSelectedSlot = selectedSlot;
    }

    @ModifyExpressionValue(
        method = "tick",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/client/player/LocalPlayer;getAttackStrengthScale(F)F")
    )
    private float solsatia$keepToolRaisedDuringAttackCooldown(final float original) {
        // Reporting 1.0 for a mining tool removes the lowering caused by the attack cooldown,
        // while other items keep the real value.
        return this.field_4050.field_1724 != null && this.field_4050.field_1724.method_6047().method_7909() instanceof MiningItem
            ? 1.0F
            : original;
    }

    @Inject(method = "itemUsed", at = @At("HEAD"), cancellable = true)
    private void solsatia$keepToolRaisedAfterUse(final class_1268 hand, final CallbackInfo callback) {
        // Cancelling at the head skips the whole method for that hand, so using a mining tool does
        // not drop it.
        if (this.field_4050.field_1724 != null && this.field_4050.field_1724.method_5998(hand).method_7909() instanceof MiningItem) {
            callback.cancel();
        }
    }

    @Unique
    private static boolean solsatia$isSameTool(final class_1799 previous, final class_1799 current) {
        // Only the item type is compared, not count or data, so a stack whose data changed still
        // counts as the same tool.
        return current.method_7909() instanceof MiningItem && previous.method_31574(current.method_7909());
    }
}
