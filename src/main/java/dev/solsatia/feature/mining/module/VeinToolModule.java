/*
 * Adds vein mining to a tool: a per-stack on/off flag, gated by a global setting, that supplies
 * extra connected blocks to mine. Whether vein mining is on is read from the stack's vein
 * component, with the older mining-mode component as a fallback. Targets come from MiningVein,
 * either as a plain list or lazily as MiningTargets whose cost depends on the speed module's mode,
 * block hardness and distance. The single "toggle" option flips the flag, and status and tooltip
 * show the stack's own flag.
 */
package dev.solsatia.feature.mining.module;

import dev.solsatia.SolsaTia;
import dev.solsatia.content.AdvancedComponents;
import dev.solsatia.feature.mining.MiningBalance;
import dev.solsatia.feature.mining.MiningContext;
import dev.solsatia.feature.mining.MiningMode;
import dev.solsatia.feature.mining.MiningNetworking;
import dev.solsatia.feature.mining.MiningTarget;
import dev.solsatia.feature.mining.MiningVein;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public final class VeinToolModule implements ToolModule {
    @Override
    public class_2960 id() {
        return SolsaTia.id("vein");
    }

    /**
     * The vein component wins when present. Without it, a stack counts as selected only if its old
     * mining mode is VEIN. A stack with neither component defaults to NORMAL and so is off.
     */
    public boolean selected(final class_1799 stack) {
        final boolean legacy = stack.method_57825(AdvancedComponents.MINING_MODE.get(), MiningMode.NORMAL)
            == MiningMode.VEIN;
        return stack.method_57825(AdvancedComponents.MINING_VEIN.get(), legacy);
    }

    /**
     * Being selected on the stack isn't enough: the global veinEnabled setting must also be on.
     */
    public boolean active(final class_1799 stack) {
        return selected(stack) && MiningBalance.settings().veinEnabled();
    }

    /**
     * After writing the flag, this passes the speed module's current mode back through its own
     * set. That runs the speed module's setter again on every vein change.
     */
    public void set(final class_1799 stack, final boolean enabled) {
        stack.method_57379(AdvancedComponents.MINING_VEIN.get(), enabled);
        ToolModules.SPEED.set(stack, ToolModules.SPEED.mode(stack));
    }

    /**
     * Returns an empty list when vein mining is inactive. Otherwise the search is capped at the
     * configured veinLimit.
     */
    public List<MiningVein.Target> targets(
        final ToolModuleContainer container,
        final class_3218 level,
        final Map<class_2338, class_2680> removedBlocks,
        final Set<class_2338> plannedPositions
    ) {
        if (!active(container.stack())) {
            return List.of();
        }
        return MiningVein.find(
            level,
            removedBlocks,
            plannedPositions,
            MiningBalance.settings().veinLimit()
        );
    }

    /**
     * Throws IllegalStateException through require if the shared SPEED module isn't installed in
     * the container.
     */
    public long cost(final ToolModuleContainer container, final float hardness, final int distance) {
        return MiningBalance.veinCost(container.require(ToolModules.SPEED).mode(container.stack()), hardness, distance);
    }

    @Override
    public Iterable<MiningTarget> miningTargets(final MiningContext context) {
        // Yields nothing for a creative player or while vein mining is inactive.
        if (context.player().method_7337() || !active(context.tool())) {
            return List.of();
        }
        // The predicate accepts a target only when removedBlocks holds a state at its position and
        // that state is of the target's block. A position with no recorded removal is rejected.
        final Iterable<MiningVein.Target> traversal = MiningVein.traverse(
            context.level(),
            context.removedBlocks(),
            context.plannedPositions(),
            MiningBalance.settings().veinLimit(),
            target -> {
                final class_2680 removed = context.removedBlocks().get(target.position());
                return removed != null && removed.method_27852(target.block());
            }
        );
        // Each call to iterator() starts a fresh iterator over the same traversal, and targets are
        // mapped only as they are pulled.
        return () -> new Iterator<>() {
            private final Iterator<MiningVein.Target> targets = traversal.iterator();

            @Override
            public boolean hasNext() {
                return targets.hasNext();
            }

            @Override
            public MiningTarget next() {
                final MiningVein.Target target = targets.next();
                // The arguments, in order, are: a check that the parent position is now in
                // removedBlocks; a match on the same block as the vein; a cost using the current
                // state's hardness at that position and the traversal distance; and an arc effect
                // sent from parent to target.
                return new MiningTarget(
                    target.position(),
                    () -> context.removedBlocks().containsKey(target.parent()),
                    state -> state.method_27852(target.block()),
                    state -> cost(
                        context.modules(),
                        state.method_26214(context.level(), target.position()),
                        target.distance()
                    ),
                    () -> MiningNetworking.sendArc(context.level(), target.parent(), target.position())
                );
            }
        };
    }

    /**
     * The toggle is listed as disabled while the global setting is off, so select refuses to flip
     * it then.
     */
    @Override
    public List<ToolModuleOption> options(final ToolModuleContainer container) {
        return List.of(new ToolModuleOption(
            "toggle",
            class_2561.method_43471("gui.solsatia.mining_vein"),
            new class_1799(class_1802.field_8599),
            MiningBalance.settings().veinEnabled()
        ));
    }

    /**
     * Returns an empty string when inactive, meaning no option is shown as selected.
     */
    @Override
    public String selectedOption(final ToolModuleContainer container) {
        return active(container.stack()) ? "toggle" : "";
    }

    /**
     * Ignores the option id, since "toggle" is the only option, and flips the stored selection
     * rather than the active state.
     */
    @Override
    public void applyOption(final ToolModuleContainer container, final String option) {
        set(container.stack(), !selected(container.stack()));
    }

    /**
     * Reports the stack's own flag, so it can read "on" while the global setting keeps vein mining
     * inactive.
     */
    @Override
    public List<class_2561> status(final ToolModuleContainer container) {
        return List.of(class_2561.method_43471(selected(container.stack())
            ? "gui.solsatia.mining_vein_on"
            : "gui.solsatia.mining_vein_off"));
    }

    @Override
    public void appendTooltip(
        final ToolModuleContainer container,
        final class_1792.class_9635 context,
        final List<class_2561> lines,
        final class_1836 flag
    ) {
        lines.addAll(status(container));
    }
}
