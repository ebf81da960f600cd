/*
 * Defines the hooks a mining tool module can override. Each default is a neutral answer, so a
 * module implements only what it changes. Modules can add mining checks, per-block cost, extra
 * targets, a per-action session, mining speed, use actions, configurable options, status lines and
 * tooltip lines, and each module is identified by id.
 */
package dev.solsatia.feature.mining.module;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import dev.solsatia.feature.mining.MiningContext;
import dev.solsatia.feature.mining.MiningTarget;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface ToolModule {
    class_2960 id();

    default void prepare(ToolModuleContainer container) {
    }

    default boolean canMine(ToolModuleContainer container) {
        return true;
    }

    default boolean correctForDrops(ToolModuleContainer container, class_2680 state) {
        return true;
    }

    default boolean canMineBlock(MiningContext context, class_2338 position, class_2680 state, boolean selected) {
        return true;
    }

    /**
     * Returns currentCost unchanged, keeping whatever cost was passed in.
     */
    default long blockCost(MiningContext context, class_2338 position, class_2680 state, long currentCost) {
        return currentCost;
    }

    default Iterable<MiningTarget> miningTargets(MiningContext context) {
        return List.of();
    }

    default ToolMiningSession openMiningSession(MiningContext context) {
        return ToolMiningSession.NONE;
    }

    /**
     * Returns currentSpeed unchanged, keeping whatever speed was passed in.
     */
    default float miningSpeed(ToolModuleContainer container, class_2680 state, float currentSpeed) {
        return currentSpeed;
    }

    default void afterBlockMined(
        ToolModuleContainer container,
        class_3222 player,
        class_2338 position,
        class_2680 originalState
    ) {
    }

    /**
     * use and useFallback both default to class_1269.field_5811. NetworkToolModule overrides only
     * useFallback.
     */
    default class_1269 use(
        ToolModuleContainer container,
        class_3222 player,
        SlotReference reference
    ) {
        return class_1269.field_5811;
    }

    default class_1269 useFallback(
        ToolModuleContainer container,
        class_3222 player,
        SlotReference reference
    ) {
        return class_1269.field_5811;
    }

    default List<ToolModuleOption> options(ToolModuleContainer container) {
        return List.of();
    }

    /**
     * An empty string pairs with the empty default options list.
     */
    default String selectedOption(ToolModuleContainer container) {
        return "";
    }

    /**
     * The default throws, so a module that overrides options should also override applyOption.
     */
    default void applyOption(ToolModuleContainer container, String option) {
        throw new IllegalArgumentException("Module has no configurable options: " + id());
    }

    default List<class_2561> status(ToolModuleContainer container) {
        return List.of();
    }

    default void appendTooltip(
        ToolModuleContainer container,
        class_1792.class_9635 context,
        List<class_2561> lines,
        class_1836 flag
    ) {
    }
}
