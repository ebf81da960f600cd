/*
 * Breaks the block a player targets with a MiningItem and then further blocks proposed by the
 * installed modules, using one MiningContext and one list of mining sessions. For each block,
 * breakOne checks the position and state, reserves the cost in a MiningBlockTransaction and runs
 * the break, while ACTIVE records the block so routeDrop can hand item entities that appear there
 * to a session. Each additional block is broken by calling method_14266, which re-enters destroy.
 * VANILLA_CALL marks that nested call so destroy passes it straight to the original behaviour.
 * Both ThreadLocals are restored to their earlier value after every nested call.
 */
package dev.solsatia.feature.mining;

import dev.solsatia.feature.mining.module.ToolMiningSession;
import dev.solsatia.feature.mining.module.ToolModule;
import dev.solsatia.feature.mining.module.ToolModuleContainer;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class MiningOperation {
    private static final ThreadLocal<ActiveBlock> ACTIVE = new ThreadLocal<>();
    private static final ThreadLocal<VanillaCall> VANILLA_CALL = new ThreadLocal<>();

    private MiningOperation() {}

    /**
     * Tools that are not a MiningItem go straight to original. Returns false when the modules
     * cannot mine, when the method_8477 check fails for the centre, or when the centre is not
     * removed. Once the centre is removed it returns true, even if the additional blocks stop
     * early.
     */
    public static boolean destroy(class_3222 player, class_2338 center, class_2350 face, BooleanSupplier original) {
        class_1799 tool = player.method_6047();
        // Re-entrant call for an additional block broken by this tool: let vanilla handle it.
        VanillaCall delegated = VANILLA_CALL.get();
        if (delegated != null
            && delegated.context().player() == player
            && delegated.context().ownsTool()
            && delegated.position().equals(center)) {
            VANILLA_CALL.remove();
            return original.getAsBoolean();
        }
        if (!(tool.method_7909() instanceof MiningItem)) return original.getAsBoolean();
        ToolModuleContainer modules = MiningItem.modules(tool);
        modules.prepare();
        if (!modules.canMine() || !player.method_51469().method_8477(center)) return false;
        MiningContext context = new MiningContext(player, modules, center, face);
        List<ToolMiningSession> sessions = modules.openMiningSessions(context);
        // A SKIPPED or STOP result for the selected block abandons the whole operation.
        if (breakOne(context, sessions, MiningTarget.block(context, center), true, original) != Result.REMOVED) return false;
        for (ToolModule module : modules.installed()) {
            for (MiningTarget target : module.miningTargets(context)) {
                // Targets that plan rejects are skipped before the sessions are consulted.
                if (!context.plan(target.position())) continue;
                // Stopping here still returns true, because the centre block was already removed.
                if (!canContinue(context, sessions)) return true;
                // STOP ends the remaining targets of every module, while SKIPPED moves on to the
                // next target.
                if (breakOne(context, sessions, target, false, () -> destroyAdditionalBlock(context, target.position())) == Result.STOP)
                    return true;
            }
        }
        return true;
    }

    /**
     * The marker is restored in finally, so an exception inside method_14266 cannot leave a stale
     * marker behind for a later destroy call.
     */
    private static boolean destroyAdditionalBlock(MiningContext context, class_2338 position) {
        VanillaCall previous = VANILLA_CALL.get();
        VANILLA_CALL.set(new VanillaCall(context, position));
        try {
            return context.player().field_13974.method_14266(position);
        } finally {
            if (previous == null) {
                VANILLA_CALL.remove();
            } else {
                VANILLA_CALL.set(previous);
            }
        }
    }

    /**
     * With an empty session list allMatch is true, so only tool ownership and the modules' canMine
     * decide the result.
     */
    private static boolean canContinue(MiningContext context, List<ToolMiningSession> sessions) {
        return context.ownsTool() && context.modules().canMine() && sessions.stream().allMatch(ToolMiningSession::canContinue);
    }

    private enum Result {
        REMOVED, SKIPPED, STOP
    }

    /**
     * Returns SKIPPED when the position or state is rejected, and STOP when the cost cannot be
     * reserved or canContinue fails. It returns REMOVED only when original returns true and the
     * state at the position is a different object afterwards. The selected flag is passed to
     * canMineBlock and to reserve.
     */
    private static Result breakOne(
        MiningContext context,
        List<ToolMiningSession> sessions,
        MiningTarget target,
        boolean selected,
        BooleanSupplier original
    ) {
        class_2338 position = target.position();
        class_3218 level = context.level();
        if (!context.ownsTool()
            || !target.ready().getAsBoolean()
            || !level.method_8477(position)
            || !level.method_8621().method_11952(position)
            || !level.method_8505(context.player(), position)) return Result.SKIPPED;
        class_2680 before = level.method_8320(position);
        if (before.method_26215()
            || !target.acceptsState().test(before)
            || !context.modules().canMineBlock(context, position, before, selected)) return Result.SKIPPED;
        try (MiningBlockTransaction transaction = new MiningBlockTransaction()) {
            // The cost is computed from the state before the break.
            if (!transaction.reserve(sessions, target.cost().applyAsLong(before), selected)) return Result.STOP;
            if (!canContinue(context, sessions)) return Result.STOP;
            ActiveBlock previous = ACTIVE.get();
            ACTIVE.set(new ActiveBlock(context, position, sessions));
            try {
                boolean result = original.getAsBoolean();
                // afterBlockMined runs whenever the state changed, even if original returned
                // false.
                boolean removed = level.method_8320(position) != before;
                if (removed) context.modules().afterBlockMined(context.player(), position, before);
                if (result && removed) {
                    context.recordRemoved(position, before);
                    target.afterRemoved().run();
                    return Result.REMOVED;
                }
                return Result.SKIPPED;
            } finally {
                if (previous == null) {
                    ACTIVE.remove();
                } else {
                    ACTIVE.set(previous);
                }
                // This runs in finally, so the transaction learns whether the state changed even
                // when original throws, and it does so before try-with-resources closes the
                // transaction.
                transaction.removed(level.method_8320(position) != before);
            }
        }
    }

    /**
     * Returns false outside breakOne. Inside it, an item entity is accepted only in the same
     * level, while the tool is still owned, and at exactly the block being broken. Because
     * anyMatch stops at the first session whose routeDrop returns true, at most one session takes
     * the entity.
     */
    public static boolean routeDrop(class_3218 level, class_1542 entity) {
        ActiveBlock active = ACTIVE.get();
        return active != null
            && level == active.context().level()
            && active.context().ownsTool()
            && entity.method_24515().equals(active.position())
            && active.sessions().stream().anyMatch(session -> session.routeDrop(entity));
    }

    private record ActiveBlock(MiningContext context, class_2338 position, List<ToolMiningSession> sessions) {
    }

    private record VanillaCall(MiningContext context, class_2338 position) {
    }
}
