/*
 * Combines the tool modules installed on one tool stack into a single object, so callers can ask
 * one container instead of each module. Modules are kept by id in the order they were installed,
 * and every query walks them in that order. Yes/no checks pass only when every module agrees. Cost
 * and speed are folded through each module in turn. Status and tooltip lines are concatenated.
 * Option changes and use actions are routed to the matching or first responding module, and select
 * first runs every module's prepare step.
 */
package dev.solsatia.feature.mining.module;

import com.refinedmods.refinedstorage.common.api.support.slotreference.SlotReference;

import dev.solsatia.feature.mining.MiningContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ToolModuleContainer {
    private final class_1799 stack;
    /**
     * Insertion-ordered and read-only after construction, so installation order fixes the call
     * order of every hook below.
     */
    private final Map<class_2960, ToolModule> modules;

    public ToolModuleContainer(final class_1799 stack, final List<ToolModule> installed) {
        this.stack = stack;
        final Map<class_2960, ToolModule> indexed = new LinkedHashMap<>();
        for (final ToolModule module : installed) {
            // Ids must be unique. Installing two modules with the same id throws instead of
            // letting the second one silently replace the first.
            if (indexed.putIfAbsent(module.id(), module) != null) {
                throw new IllegalArgumentException("Duplicate tool module: " + module.id());
            }
        }
        this.modules = Collections.unmodifiableMap(indexed);
    }

    public class_1799 stack() {
        return stack;
    }

    /**
     * Returns a fresh list each call, so callers can't change the container through it.
     */
    public List<ToolModule> installed() {
        return List.copyOf(modules.values());
    }

    public Optional<ToolModule> find(final class_2960 id) {
        return Optional.ofNullable(modules.get(id));
    }

    /**
     * Compares by identity, not just id. A different instance that shares an id with an installed
     * module still throws IllegalStateException. Callers such as the vein module pass the shared
     * instances from ToolModules.
     */
    public <M extends ToolModule> M require(final M module) {
        if (modules.get(module.id()) != module) {
            throw new IllegalStateException("Required module is not installed: " + module.id());
        }
        return module;
    }

    /**
     * Lets every module bring the stack into its expected state before options are applied.
     */
    public void prepare() {
        for (final ToolModule module : modules.values()) {
            module.prepare(this);
        }
    }

    /**
     * allMatch stops at the first module that answers false, and with no modules installed it
     * returns true.
     */
    public boolean canMine() {
        return modules.values().stream().allMatch(module -> module.canMine(this));
    }

    public boolean correctForDrops(final class_2680 state) {
        return modules.values().stream().allMatch(module -> module.correctForDrops(this, state));
    }

    public boolean canMineBlock(
        final MiningContext context,
        final class_2338 position,
        final class_2680 state,
        final boolean selected
    ) {
        return modules.values()
            .stream()
            .allMatch(module -> module.canMineBlock(context, position, state, selected));
    }

    /**
     * Each module receives the cost so far and returns the new total, starting from 0. With
     * modules A (+3) then B (doubling), the result is (0+3)*2 = 6, so order matters.
     */
    public long blockCost(final MiningContext context, final class_2338 position, final class_2680 state) {
        long cost = 0;
        for (final ToolModule module : modules.values()) {
            cost = module.blockCost(context, position, state, cost);
        }
        return cost;
    }

    public List<ToolMiningSession> openMiningSessions(final MiningContext context) {
        return modules.values()
            .stream()
            .map(module -> module.openMiningSession(context))
            .toList();
    }

    /**
     * Starts at 1.0 and lets each module transform the running speed in install order. With no
     * modules the tool mines at speed 1.0.
     */
    public float miningSpeed(final class_2680 state) {
        float speed = 1.0f;
        for (final ToolModule module : modules.values()) {
            speed = module.miningSpeed(this, state, speed);
        }
        return speed;
    }

    public void afterBlockMined(
        final class_3222 player,
        final class_2338 position,
        final class_2680 originalState
    ) {
        for (final ToolModule module : modules.values()) {
            module.afterBlockMined(this, player, position, originalState);
        }
    }

    /**
     * Every module's use runs before any module's useFallback. The first result other than
     * PASS ends the search.
     */
    public class_1269 use(final class_3222 player, final SlotReference reference) {
        for (final ToolModule module : modules.values()) {
            final class_1269 result = module.use(this, player, reference);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        for (final ToolModule module : modules.values()) {
            final class_1269 result = module.useFallback(this, player, reference);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Rejects unknown module ids, option ids the module doesn't list, and options marked disabled,
     * returning false without touching the stack.
     */
    public boolean select(final class_2960 moduleId, final String option) {
        final ToolModule module = modules.get(moduleId);
        if (module == null || module.options(this).stream().noneMatch(candidate ->
            candidate.id().equals(option) && candidate.enabled()
        )) {
            return false;
        }
        // Every installed module prepares before the chosen one applies its option, so applyOption
        // sees the stack after all prepare steps.
        prepare();
        module.applyOption(this, option);
        return true;
    }

    /**
     * Lines come out grouped per module in install order. The returned list can't be modified.
     */
    public List<class_2561> status() {
        final List<class_2561> status = new ArrayList<>();
        for (final ToolModule module : modules.values()) {
            status.addAll(module.status(this));
        }
        return List.copyOf(status);
    }

    public void appendTooltip(
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        for (final ToolModule module : modules.values()) {
            module.appendTooltip(this, context, lines, flag);
        }
    }
}
