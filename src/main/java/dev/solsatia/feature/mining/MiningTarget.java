/*
 * Describes one block a mining operation may break: its position, a readiness check, a state
 * filter, a cost function and a callback for after removal. breakOne consults these in that order
 * and runs the callback only when the block is removed.
 */
package dev.solsatia.feature.mining;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public record MiningTarget(
    class_2338 position,
    BooleanSupplier ready,
    Predicate<class_2680> acceptsState,
    ToLongFunction<class_2680> cost,
    Runnable afterRemoved
) {
    public MiningTarget {
        // The record keeps an immutable copy rather than the position that was passed in.
        position = position.method_10062();
    }

    /**
     * Builds the target for the player's chosen block. It is always ready, accepts every state,
     * charges whatever the modules' blockCost returns for the state, and does nothing after
     * removal.
     */
    public static MiningTarget block(MiningContext context, class_2338 position) {
        return new MiningTarget(
            position,
            () -> true,
            state -> true,
            state -> context.modules().blockCost(context, position, state),
            () -> {
            }
        );
    }
}
