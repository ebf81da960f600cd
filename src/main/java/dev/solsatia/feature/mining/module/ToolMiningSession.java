/*
 * Per-mining-action hooks a module can supply. NONE and every unoverridden method allow
 * everything, never veto a block, do nothing after a block, and route no drops.
 */
package dev.solsatia.feature.mining.module;

import net.minecraft.class_1542;

public interface ToolMiningSession {
    ToolMiningSession NONE = new ToolMiningSession() { };

    default boolean canContinue() {
        return true;
    }

    default boolean beforeBlock(long cost, boolean selected) {
        return true;
    }

    default void afterBlock(boolean removed) {
    }

    default boolean routeDrop(class_1542 entity) {
        return false;
    }
}
